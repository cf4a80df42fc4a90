/*
 * Builds the six podcast lists of the news screen (proposals, recent podcasts, best of three
 * categories, short podcasts) and exposes each through its own content, visibility and loading
 * LiveData. loadData first resets every flag through showLoading, then starts six independent
 * coroutines on Dispatchers.Default. Each coroutine takes its list from the shared LoadingCache
 * when that list is non-empty; otherwise it builds the list from the repositories, converts each
 * Podcast with getPodcastActus and stores the result back in the cache. Each then hands its list
 * to a matching update method on the main thread. init must run before any load, and a refresh
 * goes through doSync, whose success runs loadData again.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradedor.knowminut.cache.LoadingCache
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.NbNouvellesEcoutesMobile
import com.dradedor.knowminut.databases.entities.Nbecoute
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databases.repositories.CategorieRepository
import com.dradedor.knowminut.databases.repositories.NbNouvellesEcoutesMobileRepository
import com.dradedor.knowminut.databases.repositories.NbecouteRepository
import com.dradedor.knowminut.databases.repositories.NotepodcastRepository
import com.dradedor.knowminut.databases.repositories.PodcastLocalDataRepository
import com.dradedor.knowminut.databases.repositories.PodcastRepository
import com.dradedor.knowminut.databases.repositories.PodcasteurRepository
import com.dradedor.knowminut.databases.repositories.SouscategorieRepository
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.utils.Constants
import com.dradedor.knowminut.utils.TimeMethodDebug
import com.dradedor.knowminut.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActusViewModel : SyncViewModel() {


    //infos
    val podcastsProposition: MutableLiveData<List<PodcastActus>> = MutableLiveData()
    val podcastsOfWeek: MutableLiveData<List<PodcastActus>> = MutableLiveData()
    val prepBestPodcasts: MutableLiveData<List<PodcastActus>> = MutableLiveData()
    val devBestPodcasts: MutableLiveData<List<PodcastActus>> = MutableLiveData()
    val nutrBestPodcasts: MutableLiveData<List<PodcastActus>> = MutableLiveData()
    val shortPodcasts: MutableLiveData<List<PodcastActus>> = MutableLiveData()

    //visibilité
    val podcastsPropositionVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val podcastsOfWeekVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val prepBestPodcastsVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val devBestPodcastsVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val nutrBestPodcastsVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val shortPodcastsVisibility: MutableLiveData<Boolean> = MutableLiveData(true)

    //chargement
    val podcastsPropositionLoadingVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val podcastsOfWeekLoadingVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val prepBestPodcastsLoadingVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val devBestPodcastsLoadingVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val nutrBestPodcastsLoadingVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val shortPodcastsLoadingVisibility: MutableLiveData<Boolean> = MutableLiveData(true)

    //autres
    var refreshDone: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Subtitle holders for the three category sections; none of them is written in this class.
     */
    val subtitlePhysique: MutableLiveData<String> = MutableLiveData()
    val subtitleNutrition: MutableLiveData<String> = MutableLiveData()
    val subtitleDeveloppement: MutableLiveData<String> = MutableLiveData()

    /**
     * All repositories are assigned in init; reading one before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categorieRepository: CategorieRepository
    lateinit var sousCategorieRepository: SouscategorieRepository
    lateinit var podcastRepository: PodcastRepository
    private lateinit var podcasteurRepository: PodcasteurRepository
    private lateinit var nbEcouteRepository: NbecouteRepository
    private lateinit var nbNouvellesEcoutesMobileRepository: NbNouvellesEcoutesMobileRepository
    private lateinit var podcastLocalDataRepository: PodcastLocalDataRepository
    private lateinit var notepodcastRepository: NotepodcastRepository

    /**
     * Must run before onResume, onRefresh or onSyncSuccess, because every loading coroutine and
     * getPodcastActus use these repositories.
     */
    fun init(context: Context) {
        podcastRepository = Injection.injectPodcastRepository(context)
        sousCategorieRepository = Injection.injectSouscategorieRepository(context)
        categorieRepository = Injection.injectCategorieRepository(context)
        podcasteurRepository = Injection.injectPodcasteurRepository(context)
        nbEcouteRepository = Injection.injectNbEcouteRepository(context)
        nbNouvellesEcoutesMobileRepository =
            Injection.injectNbNouvellesEcoutesMobileRepository(context)
        podcastLocalDataRepository = Injection.injectPodcastLocalDataRepository(context)
        notepodcastRepository = Injection.injectNotePodcastRepository(context)
    }

    /**
     * Reloads the data
     */
    fun onResume(context: Context) {
        // Every resume starts a new load; sections whose list is already cached in LoadingCache
        // skip the database.
        loadData(context)
    }

    /**
     * Cancels the running coroutines when the ViewModel is cleared
     */
    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops any loading coroutine still running, so none of them sets
        // LiveData after the ViewModel is cleared.
        viewModelScope.cancel()
    }

    /**
     * The six manage calls only launch coroutines and return at once, so the loads run
     * concurrently. showLoading runs synchronously first, so the flags are reset before any
     * coroutine can publish.
     */
    private fun loadData(context: Context) {
        showLoading()
        managePodcastsProposition()
        manageNewPodcasts()
        manageBestPrepPodcasts(context)
        manageBestNutriPodcasts(context)
        manageBestDevPodcasts(context)
        manageShortPodcasts()
    }

    /**
     * LiveData.value may only be set on the main thread, so loadData's callers must run there.
     */
    private fun showLoading() {
        podcastsPropositionVisibility.value = true
        podcastsOfWeekVisibility.value = true
        prepBestPodcastsVisibility.value = true
        devBestPodcastsVisibility.value = true
        nutrBestPodcastsVisibility.value = true
        shortPodcastsVisibility.value = true
        podcastsPropositionLoadingVisibility.value = true
        podcastsOfWeekLoadingVisibility.value = true
        prepBestPodcastsLoadingVisibility.value = true
        devBestPodcastsLoadingVisibility.value = true
        nutrBestPodcastsLoadingVisibility.value = true
        shortPodcastsLoadingVisibility.value = true
    }

    private fun managePodcastsProposition() {
        // The Default dispatcher keeps repository calls off the main thread; the async children
        // below inherit it.
        viewModelScope.launch(Dispatchers.Default) {

            //start timer
            val debug = TimeMethodDebug()
            debug.start()

            // All six loaders read and write the same LoadingCache instance.
            val podcastCache = LoadingCache.getInstance()
            val podcastsPropositionList: ArrayList<PodcastActus> = ArrayList()

            //load podcasts proposition from cache if not empty
            val cachedPodcastsProposition = podcastCache.podcastsProposition
            // A null or empty cached list counts as a miss, so a proposal list that came out empty
            // is rebuilt on every load.
            if (!cachedPodcastsProposition.isNullOrEmpty()) {
                podcastsPropositionList.addAll(cachedPodcastsProposition)
            } else { //load podcasts proposition from database
                val tmpPodcastsAllList: ArrayList<Podcast> = ArrayList()

                // The three fetches all append to the same ArrayList, so each runs under its lock;
                // the list is read only after awaitAll returns.
                val fetchJobs = listOf(
                    // Job to fetch the first list of proposition podcasts
                    async { synchronized(tmpPodcastsAllList) { addPropositionsFromSouscategories(tmpPodcastsAllList) } },
                    // Job to fetch the second list of proposition podcasts
                    async { synchronized(tmpPodcastsAllList) { addPropositionFromListening(tmpPodcastsAllList) } },
                    // Job to fetch the third list of proposition podcasts
                    async { synchronized(tmpPodcastsAllList) { addPropositionFromSubcription(tmpPodcastsAllList) } }
                )

                // Wait for all jobs to complete
                fetchJobs.awaitAll()

                //from podcast entity to podcastItem
                for (podcast in tmpPodcastsAllList.distinct()) {
                    // Before conversion, distinct() drops podcasts returned by more than one
                    // source, as judged by Podcast's equals. Podcasts whose podcaster, subcategory
                    // or category is missing convert to null and are skipped. Example: sources
                    // giving A,B / B / C yield A,B,C, and if C's subcategory is missing, two items
                    // remain.
                    val newPodcast: PodcastActus? = getPodcastActus(podcast)
                    if (newPodcast != null) {
                        podcastsPropositionList.add(newPodcast)
                    }
                }

                //add liste in cache
                podcastsPropositionList.shuffle()
                // The shuffle happens before caching, so the cache holds this same list in this
                // random order. Later loads show that order until the cache entry changes.
                podcastCache.podcastsProposition = podcastsPropositionList
            }

            //live data set
            withContext(Dispatchers.Main) {
                // Switches to the main thread because the update sets LiveData; the timer started
                // above goes along so the update can use it.
                updatePodcastsProposition(podcastsPropositionList, debug)
            }
        }
    }

    private fun manageNewPodcasts() {
        viewModelScope.launch(Dispatchers.Default) {
            //start timer
            val debug = TimeMethodDebug()
            debug.start()
            val podcastCache = LoadingCache.getInstance()
            val podcastsOfWeekList: ArrayList<PodcastActus> = ArrayList()
            //load new podcasts from cache if not empty
            val cachedPodcastsOfWeek = podcastCache.podcastsOfWeek
            if (!cachedPodcastsOfWeek.isNullOrEmpty()) {
                podcastsOfWeekList.addAll(cachedPodcastsOfWeek)
            } else {  //load new podcasts from database
                //get all podcasts
                val podcasts: List<Podcast> = podcastRepository.getAllPodcasts()
                //get new podcasts (moins de 7jours)
                for (podcast in podcasts) {
                    // The strict less-than excludes a podcast whose day difference equals
                    // NB_DAYS_TO_CONSIDER_PODCAST_NEW. With a threshold N, a difference of N-1 is
                    // kept and a difference of N is dropped. Every podcast is loaded by
                    // getAllPodcasts and filtered here in memory.
                    if (Utils.getDiffInDays(podcast.date) < Constants.NB_DAYS_TO_CONSIDER_PODCAST_NEW) {
                        val newPodcast: PodcastActus? = getPodcastActus(podcast)
                        if (newPodcast != null) {
                            podcastsOfWeekList.add(newPodcast)
                        }
                    }
                }
                //sort new podcasts
                podcastsOfWeekList.sortWith(NewPodcastsByDateDescending())
                //add liste in cache
                podcastCache.podcastsOfWeek = podcastsOfWeekList
            }

            //live data set
            withContext(Dispatchers.Main) {
                // podcastsOfWeekList was sorted with NewPodcastsByDateDescending before caching,
                // so a cache hit gives the same order.
                updateNewPodcastsOfWeek(podcastsOfWeekList, debug)
            }
        }
    }

    private fun manageBestPrepPodcasts(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            //start timer
            val debug = TimeMethodDebug()
            debug.start()
            val podcastCache = LoadingCache.getInstance()
            val prepBestPodcastsList: ArrayList<PodcastActus> = ArrayList()

            //load best prep podcasts from cache if not empty
            val cachedPrepBestPodcasts = podcastCache.prepBestPodcasts
            // The category is looked up even on a cache hit, because updatePrepBestPodcasts needs
            // it. If no category has this slug, !! throws and this loader's coroutine fails,
            // leaving its section unset.
            val categoriePhysique: Categorie =
                categorieRepository.getBySlug(PodcastCategory.PHYSICAL_TRAINING.slug)!!
            if (!cachedPrepBestPodcasts.isNullOrEmpty()) {
                prepBestPodcastsList.addAll(cachedPrepBestPodcasts)
            } else { //load best prep podcasts from database
                // The repository's order is kept as returned: no sort or shuffle here, unlike the
                // proposals.
                val podcasts: List<Podcast> =
                    podcastRepository.getBestPodcastsFromCategorieByNbEcoute(
                        categoriePhysique.serverId!!
                    )
                for (podcast in podcasts) {
                    val newPodcast: PodcastActus? = getPodcastActus(podcast)
                    if (newPodcast != null) {
                        prepBestPodcastsList.add(newPodcast)
                    }
                }
                //add liste in cache
                podcastCache.prepBestPodcasts = prepBestPodcastsList
            }

            //live data set
            withContext(Dispatchers.Main) {
                // Passes context and the category along with the list; the other section updates
                // that take a category follow the same pattern.
                updatePrepBestPodcasts(prepBestPodcastsList, context, categoriePhysique, debug)
            }
        }
    }

    private fun manageBestNutriPodcasts(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            //start timer
            val debug = TimeMethodDebug()
            debug.start()
            val podcastCache = LoadingCache.getInstance()
            val nutrBestPodcastsList: ArrayList<PodcastActus> = ArrayList()

            //load best nutri podcasts from cache if not empty
            val cachedNutrBestPodcasts = podcastCache.nutrBestPodcasts
            // Same steps as the physical-training loader, with the micro-nutrition category; a
            // missing slug or null serverId throws the same way.
            val categorieNutrition: Categorie =
                categorieRepository.getBySlug(PodcastCategory.MICRO_NUTRITION.slug)!!
            if (!cachedNutrBestPodcasts.isNullOrEmpty()) {
                nutrBestPodcastsList.addAll(cachedNutrBestPodcasts)
            } else { //load best nutri podcasts from database
                val podcasts: List<Podcast> =
                    podcastRepository.getBestPodcastsFromCategorieByNbEcoute(categorieNutrition.serverId!!)
                for (podcast in podcasts) {
                    val newPodcast: PodcastActus? = getPodcastActus(podcast)
                    if (newPodcast != null) {
                        nutrBestPodcastsList.add(newPodcast)
                    }
                }
                //add liste in cache
                podcastCache.nutrBestPodcasts = nutrBestPodcastsList
            }

            //live data set
            withContext(Dispatchers.Main) {
                updateNutriBestPodcasts(nutrBestPodcastsList, context, categorieNutrition, debug)
            }
        }
    }

    private fun manageBestDevPodcasts(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            //start timer
            val debug = TimeMethodDebug()
            debug.start()
            val podcastCache = LoadingCache.getInstance()
            val devBestPodcastsList: ArrayList<PodcastActus> = ArrayList()

            //load best dev podcasts from cache if not empty
            val cachedDevBestPodcasts = podcastCache.devBestPodcasts
            // Same steps as the physical-training loader, with the personal-development category.
            val categorieDev: Categorie =
                categorieRepository.getBySlug(PodcastCategory.PERSONNAL_DEVELOPMENT.slug)!!
            if (!cachedDevBestPodcasts.isNullOrEmpty()) {
                devBestPodcastsList.addAll(cachedDevBestPodcasts)
            } else { //load best dev podcasts from database
                val podcasts: List<Podcast> =
                    podcastRepository.getBestPodcastsFromCategorieByNbEcoute(categorieDev.serverId!!)
                for (podcast in podcasts) {
                    val newPodcast: PodcastActus? = getPodcastActus(podcast)
                    if (newPodcast != null) {
                        devBestPodcastsList.add(newPodcast)
                    }
                }
                //add liste in cache
                podcastCache.devBestPodcasts = devBestPodcastsList
            }

            //live data set
            withContext(Dispatchers.Main) {
                updateDevBestPodcasts(devBestPodcastsList, context, categorieDev, debug)
            }
        }
    }

    private fun manageShortPodcasts() {
        viewModelScope.launch(Dispatchers.Default) {
            //start timer
            val debug = TimeMethodDebug()
            debug.start()
            val podcastCache = LoadingCache.getInstance()
            val shortPodcastsList: ArrayList<PodcastActus> = ArrayList()

            //load short podcasts from cache if not empty
            val cachedShortPodcasts = podcastCache.shortPodcasts
            if (!cachedShortPodcasts.isNullOrEmpty()) {
                shortPodcastsList.addAll(cachedShortPodcasts)
            } else { //load short podcasts from database
                // Short podcasts need no category lookup, and the repository's order is kept.
                val podcasts: List<Podcast> = podcastRepository.getBestShortPodcasts()
                for (podcast in podcasts) {
                    val newPodcast: PodcastActus? = getPodcastActus(podcast)
                    if (newPodcast != null) {
                        shortPodcastsList.add(newPodcast)
                    }
                }

                //add liste in cache
                podcastCache.shortPodcasts = shortPodcastsList
            }

            //live data set
            withContext(Dispatchers.Main) {
                applyShortPodcasts(shortPodcastsList, debug)
            }
        }
    }

    /**
     * Get PodcastActus object from Podcast entity object
     */
    private suspend fun getPodcastActus(podcast: Podcast): PodcastActus? {
        // The listen count is computed for every podcast, even one that is dropped below for
        // missing relations.
        val nbEcoutes: Int = getNumEcoutes(podcast)
        // podcasteurId and sousCategorieId must be non-null; otherwise !! throws, which ends the
        // calling loader's coroutine rather than returning null.
        val podcasteur: Podcasteur? =
            podcasteurRepository.getByServerId(podcast.podcasteurId!!)
        val souscategorie: Souscategorie? =
            sousCategorieRepository.getByServerId(podcast.sousCategorieId!!)
        // The category is reached only through the subcategory, so a missing subcategory returns
        // before the category query runs.
        if (souscategorie == null) {
            return null
        }
        val categorie: Categorie? = categorieRepository.getByServerId(souscategorie.categorieId!!)
        // A null result means a relation is missing; every caller skips null, so such podcasts
        // disappear from the section silently.
        return if (podcasteur != null && categorie != null) {
            PodcastActus(podcast, podcasteur, categorie, nbEcoutes)
        } else null
    }

    /**
     * Get number of listens for specified podcast
     */
    private fun getNumEcoutes(podcast: Podcast): Int {
        // Adds the stored total and the new mobile listens, each only when its row exists.
        // Example: total 120 and nbNouvellesEcoutes 5 give 125; with no Nbecoute row the result is
        // 5; with neither row it is 0. A row with a null field makes !! throw.
        var result = 0
        val nbEcoute: Nbecoute? = nbEcouteRepository.getByPodcastId(podcast)
        if (nbEcoute != null) {
            result += nbEcoute.total!!.toInt()
        }
        val nbEcouteMobile: NbNouvellesEcoutesMobile? =
            nbNouvellesEcoutesMobileRepository.getByPodcastId(podcast)
        if (nbEcouteMobile != null) {
            result += nbEcouteMobile.nbNouvellesEcoutes!!.toInt()
        }
        return result
    }

    /**
     * Called when a refresh of lists is launched by user
     */
    fun onRefresh(context: Context) {
        // A refresh reloads nothing directly; lists reload only through onSyncSuccess.
        doSync(context)
    }

    /**
     * Called when data sync is successful. Data is reloaded
     */
    override fun onSyncSuccess(context: Context) {
        // loadData still reads LoadingCache first, so after a sync any section whose cached list
        // is non-empty shows that cached list.
        super.onSyncSuccess(context)
        //refresh warning disabled
        refreshDone.value = true
        loadData(context)
    }

    /**
     * Called when data sync failed.
     */
    override fun onSyncError() {
        // No reload on error, so the sections keep what they last showed.
        super.onSyncError()
        //refresh warning disabled
        refreshDone.value = true
    }

    /**
     * Set to true on click; this class never resets it to false, so an observer that does not
     * reset it sees true again on re-observation.
     */
    val navigateToSearch: MutableLiveData<Boolean> = MutableLiveData(false)
    fun onSearchViewClicked() {
        navigateToSearch.value = true
    }

    /**
     * Like navigateToSearch, only ever set to true here.
     */
    val navigateToSettings: MutableLiveData<Boolean> = MutableLiveData(false)
    fun onSettingsClicked() {
        navigateToSettings.value = true
    }

    /**
     * This class never writes the map itself; navigateToPodcast(podcast) is called on the main
     * thread.
     */
    val navigateToPodcast: MutableLiveData<HashMap<String, Any>> = MutableLiveData()
    fun onPodcastClicked(podcast: Podcast) {
        // Launched in viewModelScope, so the call is dropped if the ViewModel is cleared before it
        // runs.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                navigateToPodcast(podcast)
            }
        }
    }
}
