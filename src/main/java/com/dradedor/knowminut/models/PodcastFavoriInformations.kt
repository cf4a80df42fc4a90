/*
 * Read-only bundle of a podcast with its PodcastCategory, its Souscategorie and an nbecoute count.
 * The init block only copies the constructor arguments into vals, so an instance never changes
 * after it is built.
 */
package com.dradedor.knowminut.models

import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.enums.PodcastCategory

class PodcastFavoriInformations (
    podcast: Podcast,
    categorie: PodcastCategory,
    sousCategorie: Souscategorie,
    nbecoute: Int
)  {

    val podcast: Podcast
    val categorie: PodcastCategory
    val sousCategorie: Souscategorie
    val nbecoute: Int

    init {

        this.podcast = podcast
        this.categorie = categorie
        this.sousCategorie = sousCategorie
        this.nbecoute = nbecoute
    }
}
