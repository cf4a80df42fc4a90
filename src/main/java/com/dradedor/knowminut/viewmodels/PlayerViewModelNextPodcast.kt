/*
 * Extends PlayerViewModel with one function that copies the next podcast's category, subcategory,
 * podcaster and playing-podcast data into its fields, then notifies any listener.
 */
package com.dradedor.knowminut.viewmodels

import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.managers.PlayerManager

fun PlayerViewModel.setNextPodcastToPlayData(
    categorie: Categorie,
    sousCategorie: Souscategorie,
    podcasteur: Podcasteur,
    currentPlayingPodcast: PlayerManager.PlayingPodcast
) {
    podcastCategory = categorie.podcastCategory
    categorieNom.value = categorie.nom
    this.sousCategorie.value = sousCategorie
    this.podcasteur.value = podcasteur
    this.setColors()
    this.playingPodcast.value = currentPlayingPodcast
    // Runs last so the listener sees every field updated; a null callback is skipped.
    onPodcastDataRetrieved?.invoke()
}
