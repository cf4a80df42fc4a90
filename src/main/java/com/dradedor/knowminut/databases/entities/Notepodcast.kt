/*
 * Holds one rating (notation) for a podcast. PodcasteurDao.getPodcasterAverageNote averages these
 * rows over a podcaster's podcasts.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class Notepodcast : SynchronizableEntity() {
    @Expose
    @SerializedName("podcastId")
    var podcastId: Long? = null

    @Expose
    @SerializedName("notation")
    var notation: Double? = null

    override fun getTableName() = "Notepodcast"

    /**
     * Returns a new Notepodcast read from the stream.
     */
    override fun fromJson(jsonReader: JsonReader): Notepodcast {
        return GsonBuilder().serializeNulls().create().fromJson(jsonReader, Notepodcast::class.java)
    }

}
