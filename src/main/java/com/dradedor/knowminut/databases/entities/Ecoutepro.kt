/*
 * Pairs a podcast id with a creation time in milliseconds. PodcastDao leaves out podcasts that
 * have an Ecoutepro row created within about the last three years.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class Ecoutepro : SynchronizableEntity() {
    @Expose
    @SerializedName("podcastId")
    var podcastId: Long? = null

    @Expose
    @SerializedName("creationDate")
    var creationDate: Long? = null

    override fun getTableName() = "Ecoutepro"

    /**
     * Reads a new Ecoutepro from the stream with Gson.
     */
    override fun fromJson(jsonReader: JsonReader): SynchronizableEntity {
        return GsonBuilder().serializeNulls().create().fromJson(jsonReader, Ecoutepro::class.java)
    }

}
