/*
 * Loads the user's favourite podcasts and exposes them as LiveData for a list screen, adding each
 * one's category, sub-category and listen count. setPodcasts builds podcastsBaseList, the
 * unfiltered source that both the text search and drag-to-reorder work from, while
 * podcastsToDisplay is what the screen observes. init must run first, because every repository is
 * a lateinit field that it assigns. A refresh goes through doSync from SyncViewModel: success
 * reloads the list, and an error only signals refreshDone. Reordering writes each favourite's new
 * position back to its local data row.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databases.repositories.CategorieRepository
import com.dradedor.knowminut.databases.repositories.NbNouvellesEcoutesMobileRepository
import com.dradedor.knowminut.databases.repositories.NbecouteRepository
import com.dradedor.knowminut.databases.repositories.PodcastLocalDataRepository
import com.dradedor.knowminut.databases.repositories.PodcastRepository
import com.dradedor.knowminut.databases.repositories.SouscategorieRepository
import com.dradedor.knowminut.extensions.removeAccents
import com.dradedor.knowminut.models.PodcastFavoriInformations

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavorisViewModel : SyncViewModel(){
    // FIELDS --------------------------------------------------------------------------------------

    internal lateinit var podcastRepository: PodcastRepository
    private lateinit var podcastLocalDataRepository: PodcastLocalDataRepository
    internal lateinit var categoryRepository: CategorieRepository
    internal lateinit var sousCategorieRepository: SouscategorieRepository
    private lateinit var nbEcouteRepository: NbecouteRepository
    private lateinit var nbNouvellesEcoutesMobileRepository: NbNouvellesEcoutesMobileRepository

    /**
     * Holds either the full base list or a filtered copy of it, and may briefly hold null during a
     * reload.
     */
    var podcastsToDisplay: MutableLiveData<ArrayList<PodcastFavoriInformations>?> = MutableLiveData()
    /**
     * Replaced with a new list by setPodcasts, but reordered in place by movePodcast.
     */
    var podcastsBaseList: ArrayList<PodcastFavoriInformations> = ArrayList()
    var isEmptyTextVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    var refreshDone: MutableLiveData<Boolean> = MutableLiveData(false)
    var isSearchViewVisible : MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Keeps the last search text so that setPodcasts can reapply it after a reload.
     */
    var query : String = ""
    private var searchJob: Job? = null
    var navigateToPodcast: MutableLiveData<PodcastFavoriInformations?> = MutableLiveData()
    val navigateToSettings = MutableLiveData(false)
    private var saveFavorisJob: Job? = null

    //----------------------------------------------------------------------------------------------

    fun init(context: Context){
        setRepositories(context)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any load, search or index-save coroutine that is still running.
        viewModelScope.cancel()
        searchJob?.cancel()
    }

    private fun setRepositories(context: Context) {
        podcastRepository = Injection.injectPodcastRepository(context)
        podcastLocalDataRepository = Injection.injectPodcastLocalDataRepository(context)
        categoryRepository = Injection.injectCategorieRepository(context)
        sousCategorieRepository = Injection.injectSouscategorieRepository(context)
        nbEcouteRepository = Injection.injectNbEcouteRepository(context)
        nbNouvellesEcoutesMobileRepository = Injection.injectNbNouvellesEcoutesMobileRepository(context)
    }

   fun setPodcasts(){
       viewModelScope.launch {

           withContext(Dispatchers.Main) {
               val mergedList = ArrayList<PodcastFavoriInformations>()

               val podcastsFavoris = podcastRepository.getAllPodcastsFavoris()

               for (podcast in podcastsFavoris) {
                   val sousCategorie = getSousCategorie(podcast.sousCategorieId)
                   val nbEcoutes = getNumEcoutes(podcast)
                   // The !! operators throw if a favourite has no sub-category id or no category
                   // matches it.
                   val category = categoryRepository.getBySousCategorieId(podcast.sousCategorieId!!)!!.podcastCategory
                   mergedList.add(
                       PodcastFavoriInformations(
                           podcast,
                           category,
                           sousCategorie,
                           nbEcoutes
                       )
                   )
               }

               // The base list is replaced before filtering, so filterByQuery searches the fresh
               // data.
               podcastsBaseList = mergedList

               withContext(Dispatchers.Main) {
                   // isBlank also covers the empty string, so whitespace-only input shows the
                   // whole list.
                   if(query.isEmpty() || query.isBlank()) {
                       // Observers receive null and then the new list, so they must accept a null
                       // value.
                       podcastsToDisplay.value = null
                       podcastsToDisplay.value = mergedList
                       manageVisibilityOfList()
                   } else filterByQuery()

                   // This is set in both branches, but filterByQuery publishes its result later
                   // from its own coroutine, so refreshDone can arrive before the filtered list
                   // does.
                   refreshDone.value = true
               }
           }
       }
   }

    /**
     * Adds the stored total to the count of new mobile listens, and a missing record adds 0. For
     * example, a total of 120 plus 3 new listens gives 123.
     */
    private fun getNumEcoutes(podcast: Podcast): Int {
        var result = 0
        nbEcouteRepository.getByPodcastId(podcast)?.let {
            result += it.total!!.toInt()
        }
        nbNouvellesEcoutesMobileRepository.getByPodcastId(podcast)?.let {
            result += it.nbNouvellesEcoutes!!.toInt()
        }
        return result
    }

    /**
     * Runs the lookup on the Default dispatcher. The cast throws if the repository returns no
     * sub-category.
     */
    suspend fun getSousCategorie(sousCategorieId: Long?): Souscategorie = coroutineScope {
        withContext(Dispatchers.Default) {
            val souscategorie = async {
                sousCategorieRepository.getByServerId(sousCategorieId!!) as Souscategorie
            }
            souscategorie.await()
        }
    }

    fun onRefresh(context: Context) {
        doSync(context)
    }

    override fun onSyncSuccess(context: Context){
        super.onSyncSuccess(context)
        setPodcasts()
    }

    override fun onSyncError() {
        super.onSyncError()
        refreshDone.value = true
    }

    fun onNewQuery(query: String){
        this.query = query
        isSearchViewVisible.value = true
        // The query is stored before this check, so it still applies after a later refresh.
        if(this.query.isEmpty() || this.query.isBlank()) {
            podcastsToDisplay.value = podcastsBaseList
            manageVisibilityOfList()
        }
        else filterByQuery()
    }

    private fun filterByQuery(){
        // Cancels any earlier search so that its stale result cannot overwrite a newer one. If the
        // base list is empty, nothing is launched and the displayed list stays as it was.
        searchJob?.cancel()
        if(podcastsBaseList.isNotEmpty()){
            searchJob = viewModelScope.launch {
                withContext(Dispatchers.Default){
                    val filteredList = ArrayList<PodcastFavoriInformations>()
                    for(podcast in podcastsBaseList){
                        var filtered: Boolean
                        val title = podcast.podcast.titre
                        val description = podcast.podcast.description
                        // A podcast matches on its title first, compared after removeAccents is
                        // applied to both sides. The description is checked only when the title
                        // does not match, and it uses the raw text and query.
                        filtered = if(title != null && title.isNotEmpty()) {
                            checkQuery(title.removeAccents(), (query.removeAccents()))
                        } else false
                        if(!filtered)
                        {
                            filtered = if(description != null && description.isNotEmpty()) {
                                checkQuery(description, query)
                            } else false
                        }
                        if(filtered)
                            filteredList.add(podcast)
                    }
                    // LiveData.value must be set on the main thread, so the result is posted from
                    // Main.
                    withContext(Dispatchers.Main){
                        podcastsToDisplay.value = filteredList
                        manageVisibilityOfList()
                    }
                }
            }
        }
    }

    /**
     * Matches a substring case-insensitively, using the default locale for both strings.
     */
    private fun checkQuery(sourceText: String, query: String): Boolean{
        return sourceText.lowercase(Locale.getDefault())
            .contains(query.lowercase(Locale.getDefault()))
    }

    private fun manageVisibilityOfList(){
        // The !! requires podcastsToDisplay to already hold a list. Every caller sets it first.
        isEmptyTextVisibility.value = podcastsToDisplay.value!!.isEmpty()
    }

    fun manageSearchViewVisibility(){
        // Flips the current state, which starts as false.
        isSearchViewVisible.value = !isSearchViewVisible.value!!
    }

    fun onPodcastClicked(podcastFavoriInformations: PodcastFavoriInformations) {
        navigateToPodcast.value = podcastFavoriInformations
    }

    fun onSettingsClicked(){
        navigateToSettings.value = true
    }

    /**
     * The positions refer to podcastsBaseList, not to a filtered list. For example, moving from 0
     * to 2 in [A,B,C] gives [B,C] after the removal and [B,C,A] after the insert.
     */
    fun movePodcast(from: Int, to: Int){
        val podcastMoved = podcastsBaseList[from]
        podcastsBaseList.removeAt(from)
        podcastsBaseList.add(to, podcastMoved)
        podcastsToDisplay.value = podcastsBaseList
        saveFavorisIndexes()
    }

    private fun saveFavorisIndexes(){
        // Only the latest order needs saving, so a pending save is cancelled and the whole list is
        // written again.
        saveFavorisJob?.cancel()
        saveFavorisJob = viewModelScope.launch {
            for((index, podcast) in podcastsBaseList.withIndex()){
                val podcastLocalData = podcastLocalDataRepository
                    .getDataOfPodcast(podcast.podcast.serverId?: -1)
                podcastLocalData?.let{
                    // Rows are written only when the stored index is missing or different, which
                    // skips unchanged positions.
                    if(it.indexFavoris == null || it.indexFavoris != index) {
                        it.indexFavoris = index
                        podcastLocalDataRepository.update(it)
                    }
                }
            }
        }
    }

}
