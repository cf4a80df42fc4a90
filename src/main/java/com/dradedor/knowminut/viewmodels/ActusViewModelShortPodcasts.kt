/*
 * Publishes a loaded short-podcast list and its visibility flags, ending the loading state.
 */
package com.dradedor.knowminut.viewmodels

import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.utils.TimeMethodDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActusViewModel.applyShortPodcasts(result: ArrayList<PodcastActus>, timeMethodDebug: TimeMethodDebug) {
    // All fields are set on the main dispatcher, so callers may run elsewhere.
    withContext(Dispatchers.Main) {
        shortPodcasts.value = result
        // An empty result hides the section.
        shortPodcastsVisibility.value = result.isNotEmpty()
        shortPodcastsLoadingVisibility.value = false
        timeMethodDebug.logTimeElapsed("manageShortPodcasts")
    }
}
