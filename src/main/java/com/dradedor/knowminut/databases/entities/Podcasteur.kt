/*
 * Room entity for a podcaster, also read from JSON by Gson through its exposed fields and their
 * serialized names. fromJson builds a new Gson with serializeNulls on every call and returns a
 * fresh instance rather than filling this one. getTableName returns the class name, the same name
 * Room uses by default for the table.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

/**
 * A podcaster; category holds the server id of its Categorie.
 */
@Entity
class Podcasteur : SynchronizableEntity() {
    @Expose @SerializedName("nom") var nom: String? = null
    @Expose @SerializedName("prenom") var prenom: String? = null
    @Expose @SerializedName("bio") var bio: String? = null
    @Expose @SerializedName("photoUrl") var photoUrl: String = ""
    @Expose @SerializedName("category") var category: Long? = null
    @Expose @SerializedName("isManagedByKM") var isManagedByKM: Boolean? = null
    @Expose @SerializedName("creationDate") var creationDate: Long? = null

    override fun fromJson(jsonReader: JsonReader): Podcasteur {
        return GsonBuilder().serializeNulls().create().fromJson<Podcasteur>(jsonReader, Podcasteur::class.java)
    }

    override fun getTableName(): String {
        return "Podcasteur"
    }
}
