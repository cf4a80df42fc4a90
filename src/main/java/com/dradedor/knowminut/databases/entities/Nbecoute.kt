/*
 * Pairs a podcast id with its listen total. PodcastDao sorts podcasts by this total through a LEFT
 * JOIN, so podcasts without a row still appear, with a null total that SQLite places last in DESC
 * order.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class Nbecoute : SynchronizableEntity() {
    @Expose
    @SerializedName("podcastId")
    var podcastId: Long? = null

    @Expose
    @SerializedName("total")
    var total: Long? = null

    override fun getTableName() = "Nbecoute"

    override fun fromJson(jsonReader: JsonReader): Nbecoute {
        return GsonBuilder().serializeNulls().create().fromJson(jsonReader, Nbecoute::class.java)
    }

}
