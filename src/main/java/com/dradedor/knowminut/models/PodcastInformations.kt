/*
 * Read-only bundle of a podcast with its PodcastCategory, its Souscategorie and an nbecoute count,
 * plus the isAlreadyListened and isNew flags. All of these are fixed at construction, so a change
 * to either flag needs a new instance.
 */
package com.dradedor.knowminut.models

import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.enums.PodcastCategory

class PodcastInformations (
    podcast: Podcast,
    categorie: PodcastCategory,
    sousCategorie: Souscategorie,
    nbecoute: Int,
    isAlreadyListened: Boolean,
    isNew: Boolean
) {

    val podcast: Podcast
    val categorie: PodcastCategory
    val sousCategorie: Souscategorie
    val nbecoute: Int
    val isAlreadyListened: Boolean
    val isNew: Boolean

    init {

        this.podcast = podcast
        this.categorie = categorie
        this.sousCategorie = sousCategorie
        this.nbecoute = nbecoute
        this.isAlreadyListened = isAlreadyListened
        this.isNew = isNew
    }
}
