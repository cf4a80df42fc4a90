/*
 * Resolves a podcast's sub-category and then its category by server id, then publishes the podcast
 * and the category's podcastCategory as one parameter map. If either lookup returns null, it logs
 * locally and remotely and publishes nothing.
 */
package com.dradedor.knowminut.viewmodels

import android.util.Log
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.utils.WebServicesUtils

internal suspend fun ActusViewModel.navigateToPodcast(podcast: Podcast) {
    // The non-null assertion throws if the podcast has no sousCategorieId.
    val souscategorie = sousCategorieRepository.getByServerId(podcast.sousCategorieId!!)

    if (souscategorie == null) {
        Log.e("KnowMinut", "SousCat is null")
        WebServicesUtils.sendLog("Actus", "Couldn't navigate to podcast, the souscategory is null.")
        return
    }

    val categorie = categorieRepository.getByServerId(souscategorie.categorieId!!)

    if (categorie != null) {
        val podcastCategory = categorie.podcastCategory
        val params = hashMapOf<String, Any>()
        params["arg_podcast"] = podcast
        params["arg_podcast_category"] = podcastCategory
        // Observers must read the same two keys used above.
        navigateToPodcast.value = params
    } else {
        Log.e("KnowMinut", "Category is null")
        WebServicesUtils.sendLog("Actus", "Couldn't navigate to podcast, the category is null.")
    }
}
