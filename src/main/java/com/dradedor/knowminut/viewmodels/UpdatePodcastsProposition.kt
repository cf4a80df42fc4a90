/*
 * Publishes the proposed podcasts list and stops its loading indicator.
 */
package com.dradedor.knowminut.viewmodels

import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.utils.TimeMethodDebug

internal fun ActusViewModel.updatePodcastsProposition(
    newPodcastsProposition: ArrayList<PodcastActus>,
    timeMethodDebug: TimeMethodDebug) {

    podcastsProposition.value = newPodcastsProposition
    // Zero propositions hide the section.
    podcastsPropositionVisibility.value = newPodcastsProposition.isNotEmpty()
    // Turned off even when the list is empty, so loading does not persist.
    podcastsPropositionLoadingVisibility.value = false
    // Logs elapsed time under this label once the fields are set.
    timeMethodDebug.logTimeElapsed("managePodcastsProposition")

}
