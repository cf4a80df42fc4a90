/*
 * Holds a category read from the server's JSON, with its name (nom) and slug, and turns that slug
 * into the app's PodcastCategory value.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.enums.PodcastCategory
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class Categorie : SynchronizableEntity() {
    @Expose
    @SerializedName("nom")
    var nom: String? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null

    override fun getTableName() = "Categorie"

    /**
     * Returns a new Categorie read from the stream; the instance it is called on is left
     * unchanged.
     */
    override fun fromJson(jsonReader: JsonReader): Categorie {
        return GsonBuilder().serializeNulls().create()
                .fromJson(jsonReader, Categorie::class.java)
    }

    /**
     * Compares the slug exactly and case-sensitively. A null slug, or one such as
     * "Micro-Nutrition", throws IllegalArgumentException, so callers need one of the three known
     * slugs.
     */
    val podcastCategory: PodcastCategory
        get() = when (slug) {
            "micro-nutrition" -> PodcastCategory.MICRO_NUTRITION
            "preparation-physique" -> PodcastCategory.PHYSICAL_TRAINING
            "developpement-personnel" -> PodcastCategory.PERSONNAL_DEVELOPMENT
            else -> throw IllegalArgumentException("Couldn't build the PodCastCategory from the Category name")
        }
}
