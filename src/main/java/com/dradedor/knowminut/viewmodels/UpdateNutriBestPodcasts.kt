/*
 * Hands the nutrition category's best-podcast list to the view model's observable fields, sets the
 * section subtitle from the category name, then logs elapsed time.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.utils.TimeMethodDebug

fun ActusViewModel.updateNutriBestPodcasts (result:ArrayList<PodcastActus>
                             , context:Context
                             , nutritionCategory:Categorie
                             , timeMethodDebug: TimeMethodDebug
) {
    nutrBestPodcasts.value = result
    // The section shows only when result holds at least one podcast.
    nutrBestPodcastsVisibility.value = result.isNotEmpty()
    // Loading ends here regardless of whether anything was found.
    nutrBestPodcastsLoadingVisibility.value = false

    // Same format string as the other best-podcast sections, filled with nutritionCategory.nom.
    subtitleNutrition.value = context.getString(R.string.les_meilleurs_podcasts,
        nutritionCategory.nom )

    timeMethodDebug.logTimeElapsed("manageBestNutriPodcasts")
}
