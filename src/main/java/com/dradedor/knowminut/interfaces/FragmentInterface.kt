package com.dradedor.knowminut.interfaces

import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.enums.PodcastCategory

/**
 * Regroupe les opérations communes aux fragments
 */
interface FragmentInterface {

    /** Ouvre un podcast */
    fun onPodcastSelected(podcast: Podcast, podcastCategory: PodcastCategory)

    /** Affiche les podcasts créés par le podcasteur donné
     * @param podcasteur   le podcasteur
     */
    fun onPodcasteurSelected(podcasteur: Podcasteur)

    /** Cache la barre de lecture */
    fun hideBar()

    /** Affiche la barre de lecture */
    fun showBar()

    /** Ouvre le menu des filtres */
    fun onFiltresClicked(categoryId: Long)

    /** Ouvre l'activité des paramètres */
    fun onSettingsClicked()
}
