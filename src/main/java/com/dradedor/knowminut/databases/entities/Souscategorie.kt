/*
 * Holds a nom and a categorieId as a Room row and as a JSON record that fromJson reads with Gson,
 * mapping each SerializedName key.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class Souscategorie : SynchronizableEntity() {
    @Expose @SerializedName("nom") var nom: String? = null
    @Expose @SerializedName("categorieId") var categorieId: Long? = null

    /**
     * Returns a new instance built from the JSON; this instance is not filled.
     */
    override fun fromJson(jsonReader: JsonReader): Souscategorie {
        return GsonBuilder().serializeNulls().create().fromJson<Souscategorie>(jsonReader, Souscategorie::class.java )
    }

    /**
     * Equality depends only on nom and categorieId, so two rows with different ids but the same
     * pair count as equal; hashCode uses the same two fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Souscategorie

        if (nom != other.nom) return false
        if (categorieId != other.categorieId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nom?.hashCode() ?: 0
        result = 31 * result + (categorieId?.hashCode() ?: 0)
        return result
    }

    override fun getTableName(): String {
        return "Souscategorie"
    }
}
