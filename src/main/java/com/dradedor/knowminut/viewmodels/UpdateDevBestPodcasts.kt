/*
 * Pushes a computed list of the development category's best podcasts into the view model's
 * observable fields, sets the section subtitle, then logs elapsed time.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.utils.TimeMethodDebug

internal fun ActusViewModel.updateDevBestPodcasts(result:ArrayList<PodcastActus>
                              ,context:Context
                              ,devCategory:Categorie
                              ,timeMethodDebug: TimeMethodDebug) {
    devBestPodcasts.value = result
    // An empty result hides the section instead of showing an empty list.
    devBestPodcastsVisibility.value = result.isNotEmpty()
    // Cleared whatever the result size, so an empty list still ends the loading state.
    devBestPodcastsLoadingVisibility.value = false

    // The category's nom fills the les_meilleurs_podcasts format string.
    subtitleDeveloppement.value = context.getString(R.string.les_meilleurs_podcasts,
        devCategory.nom )

    timeMethodDebug.logTimeElapsed("manageBestDevPodcasts")
}
