/*
 * Read-only pairing of a Podcasteur with a list of Souscategorie entries, set once in init. The
 * list reference is stored as passed.
 */
package com.dradedor.knowminut.models

import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie

class PodcasteurInformations (
    podcasteur: Podcasteur,
    sousCategorie: List<Souscategorie>) {

    val podcasteur: Podcasteur
    val sousCategorie: List<Souscategorie>

    init {
        this.podcasteur = podcasteur
        this.sousCategorie = sousCategorie
    }
}
