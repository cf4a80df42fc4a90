/*
 * Loads the podcasts of one podcaster, most listened first, and opens a podcast screen when one is
 * tapped. init must run first: it sets up repositories through the base class, stores the
 * podcaster, resolves a category, then starts the background load. getPodcasts builds each
 * PodcastInformations off the main thread and publishes the finished list to
 * allPodcastsFromPodcasteur. onPodcastClicked resolves a podcast's category the same way before
 * starting PodcastActivity.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradedor.knowminut.activities.PodcastActivity
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.models.PodcastInformations
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PodcasteurViewModel: BannerPlayerViewModel() {
    /**
     * Stays empty until the first load finishes; each load replaces the whole list instead of
     * appending to it.
     */
    val allPodcastsFromPodcasteur = MutableLiveData<ArrayList<PodcastInformations>>()

    fun init(context: Context, podcasteur: Podcasteur, podcastCategory: PodcastCategory?){
        super.initRepositories(context = context)
        this.podcasteur = podcasteur
        // A category given by the caller wins. Otherwise it is looked up by the podcaster's server
        // id, with -1 passed when that id is null. If no category matches, it falls back to
        // PHYSICAL_TRAINING.
        if(podcastCategory != null){
            this.podcastCategory = podcastCategory
        }else {
            val category = categorieRepository.getByPodcasterServerId(
                podcasterId = podcasteur.serverId ?: -1L
            )
            if (category != null) {
                this.podcastCategory = category.podcastCategory
            } else {
                this.podcastCategory = PodcastCategory.PHYSICAL_TRAINING
            }
        }
        // Runs after podcasteur is set, because the load reads podcasteur.serverId, which must be
        // non-null here or the load throws.
        getPodcasts()
    }

    private fun getPodcasts(){
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val podcasts = podcastRepository
                        .getAllPodcastsFromPodcasteurId(podcasteur.serverId!!)
                        .sortedByDescending{ getNumEcoutes(it) }
                val podcastInformation = arrayListOf<PodcastInformations>()
                podcasts.forEach {
                    // The category is reached through the sub-category's categorieId. A null id or
                    // a missing Categorie throws and ends the load.
                    val sousCategorie = getSousCategorie(it.sousCategorieId)
                    val categorie = categorieRepository.getByServerId(
                            serverId = sousCategorie.categorieId!!
                    ) as Categorie
                    podcastInformation.add(
                            PodcastInformations(
                                    podcast = it,
                                    categorie = categorie.podcastCategory,
                                    sousCategorie = sousCategorie,
                                    nbecoute = getNumEcoutes(it),
                                    isAlreadyListened = isPodcastAlreadyListened(it),
                                    isNew = isPodcastNew(it)
                            )
                    )
                }
                // LiveData.value can only be set on the main thread, so the result is handed back
                // there.
                withContext(Dispatchers.Main) {
                    allPodcastsFromPodcasteur.value = podcastInformation
                }
            }
        }
    }

    fun onPodcastClicked(podcast: Podcast, context: Context){
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Same sub-category to category lookup as in getPodcasts, run off the main thread
                // before the activity starts.
                val sousCategorie = getSousCategorie(podcast.sousCategorieId)
                val categorie = categorieRepository.getByServerId(
                        sousCategorie.categorieId!!
                ) as Categorie
                withContext(Dispatchers.Main) {
                    val intent = Intent(context, PodcastActivity::class.java)
                    // The podcast and its category go as Serializable extras, and the boolean flag
                    // marks the launch as coming from this podcaster view.
                    intent.putExtra("arg_podcast", podcast as Serializable)
                    intent.putExtra("arg_podcast_category", categorie.podcastCategory as Serializable)
                    intent.putExtra("arg_is_from_podcasteur_view", true)
                    context.startActivity(intent)
                }
            }
        }

    }

}
