/*
 * Delivers the physical-preparation category's best-podcast list to the view model's observable
 * fields, then builds that section's subtitle and logs elapsed time under its own label.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.utils.TimeMethodDebug

fun ActusViewModel.updatePrepBestPodcasts (result:ArrayList<PodcastActus>
                                           , context:Context
                                           , prepPhysiqueCategory:Categorie
                                           , timeMethodDebug: TimeMethodDebug
) {
    prepBestPodcasts.value = result
    // True only for a non-empty result, so an empty list hides the section.
    prepBestPodcastsVisibility.value = result.isNotEmpty()
    // The loading indicator is switched off whether or not podcasts were found.
    prepBestPodcastsLoadingVisibility.value = false

    // Inserts prepPhysiqueCategory.nom into the shared les_meilleurs_podcasts string.
    subtitlePhysique.value = context.getString(R.string.les_meilleurs_podcasts,
        prepPhysiqueCategory.nom )

    timeMethodDebug.logTimeElapsed("manageBestPrepPodcasts")
}
