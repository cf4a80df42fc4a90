/*
 * Publishes the new podcasts of the week, then logs elapsed time.
 */
package com.dradedor.knowminut.viewmodels

import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.utils.TimeMethodDebug

internal fun ActusViewModel.updateNewPodcastsOfWeek(newPodcastsOfWeek: ArrayList<PodcastActus>,
                                          timeMethodDebug: TimeMethodDebug) {
    podcastsOfWeek.value = newPodcastsOfWeek
    // Visible only with at least one podcast; an empty list hides the section.
    podcastsOfWeekVisibility.value = newPodcastsOfWeek.isNotEmpty()
    // Cleared even for an empty list.
    podcastsOfWeekLoadingVisibility.value = false

    timeMethodDebug.logTimeElapsed("manageNewPodcast")
}
