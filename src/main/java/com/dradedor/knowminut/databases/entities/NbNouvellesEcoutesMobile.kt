/*
 * Pairs a podcast id with a count of new listens read from the server's JSON. Both fields stay
 * null when the JSON leaves them out.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class NbNouvellesEcoutesMobile : SynchronizableEntity() {
    @Expose
    @SerializedName("podcastId")
    var podcastId: Long? = null

    @Expose
    @SerializedName("nbNouvellesEcoutes")
    var nbNouvellesEcoutes: Long? = null

    override fun getTableName() = "NbNouvellesEcoutesMobile"

    /**
     * Returns a new instance read from the stream.
     */
    override fun fromJson(jsonReader: JsonReader): NbNouvellesEcoutesMobile {
        return GsonBuilder().serializeNulls().create().fromJson(jsonReader, NbNouvellesEcoutesMobile::class.java)
    }

}
