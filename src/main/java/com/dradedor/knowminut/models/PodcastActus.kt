/*
 * Read-only holder that pairs a podcast with its Podcasteur author, its Categorie and an nbEcoute
 * count. The init block copies the constructor arguments into vals that never change.
 */
package com.dradedor.knowminut.models

import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur

class PodcastActus(
    podcast: Podcast,
    author: Podcasteur,
    categorie: Categorie,
    nbEcoute: Int) {

    val podcast: Podcast
    val author: Podcasteur
    val categorie: Categorie
    val nbEcoute: Int

    init {
        this.podcast = podcast
        this.author = author
        this.categorie = categorie
        this.nbEcoute = nbEcoute
    }
}
