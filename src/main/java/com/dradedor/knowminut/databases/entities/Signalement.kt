/*
 * Represents a report made on a podcast, stored by Room and read from JSON by fromJson with Gson;
 * traite starts false until the JSON sets it.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import androidx.room.Ignore
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class Signalement() : SynchronizableEntity() {
    @Expose @SerializedName("raison") var raison: String? = null
    @Expose @SerializedName("podcastId") var podcastId: Long? = null

    @Expose @SerializedName("traite") var traite: Boolean= false

    override fun fromJson(jsonReader: JsonReader): Signalement {
        return GsonBuilder().serializeNulls().create().fromJson<Signalement>(jsonReader, Signalement::class.java )
    }

    /**
     * Room ignores this constructor and builds rows with the no-argument one; this one fills
     * raison and podcastId for a new report.
     */
    @Ignore
    constructor(raison: String, podcastId: Long) : this() {
        this.raison = raison
        this.podcastId = podcastId
    }

    override fun getTableName(): String {
        return "Signalement"
    }
}
