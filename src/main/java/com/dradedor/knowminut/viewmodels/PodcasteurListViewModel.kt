/*
 * Loads the podcasters of one category, lets the screen search them by full name or bio, and
 * reports the results and navigation requests through LiveData. init must run first: it sets up
 * the inherited repositories and resolves the category, which getAllPodcasteurs, onSyncSuccess and
 * navigateToFiltres then read with non-null assertions. getAllPodcasteurs builds
 * podcasteursBaseList off the main thread. On the main thread it then either reapplies the current
 * query or shows the whole list and restores a saved scroll position once. Searches run as one
 * cancellable job, and notification clicks toggle a stored topic subscription before registering
 * it with the server on the IO dispatcher.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.NotificationTopicSubscription
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.extensions.removeAccents
import com.dradedor.knowminut.managers.FiltresManager
import com.dradedor.knowminut.managers.PodcasteurInListPositionManager
import com.dradedor.knowminut.utils.NotificationTopicUtils
import com.dradedor.knowminut.utils.Utils

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PodcasteurListViewModel : ParentViewModel() {
    var categorieNom: MutableLiveData<String> = MutableLiveData<String>("")
    /**
     * Full, unfiltered result of the last load; searches always filter this list, and
     * podcasteursToDisplay holds what the screen shows.
     */
    var podcasteursBaseList: ArrayList<Podcasteur> = arrayListOf()
    var podcasteursToDisplay: MutableLiveData<ArrayList<Podcasteur>> = MutableLiveData(arrayListOf())
    /**
     * Latest search coroutine, cancelled before a new search starts or when the query is cleared,
     * so a stale result cannot overwrite a newer one.
     */
    private var searchJob: Job? = null
    var defaultScrollPosition: MutableLiveData<Int> = MutableLiveData<Int>()
    var isEmptyTextVisibility: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var refreshDone: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var isFiltresActivated: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var isSearchViewVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * Kept between loads so a refresh reapplies the same search to the new list.
     */
    var query: String = ""
    var isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * Lets manageDefaultPosition restore the scroll position only on its first call.
     */
    private var isInit = true
    val updatedRowAt = MutableLiveData<Int>()
    val showSnackbarMessage = MutableLiveData<Utils.StringFromResources>()

    fun init(context: Context, slugName: String) {
        super.initRepositories(context)
        setPodcastCategory(slugName)
    }

    /**
     * Throws if no category matches the slug, because categorie is asserted non-null after
     * categorieNom has already been set from it.
     */
    private fun setPodcastCategory(slugName: String) {
        this.categorie = categorieRepository.getBySlug(slugName)
        this.categorieNom.value = this.categorie?.nom
        this.podcastCategory = this.categorie!!.podcastCategory
    }

    fun getAllPodcasteurs() {
        isLoading.value = true
        viewModelScope.launch() {
            // Both assertions throw inside the coroutine if the category or its server id is
            // missing.
            val categorieServerId = categorie!!.serverId!!
            val tmpList = withContext(Dispatchers.Default) {
                val list = ArrayList<Podcasteur>()
                var sousCategorieServerIds =
                    FiltresManager.getInstance().selectedFilters[categorieServerId]?.map { it.serverId!! }
                // A missing or empty filter selection for this category means every subcategory is
                // used, so no selection shows everything rather than nothing.
                if (sousCategorieServerIds.isNullOrEmpty())
                    sousCategorieServerIds =
                        sousCategorieRepository.getAllSousCategories(categorieServerId).map { it.serverId!! }
                val oneWeekAgo = Utils.getOneWeekAgo()
                // Podcasters with a podcast newer than one week are added first and the others
                // after, so recent ones head the list.
                list.addAll(
                    podcasteurRepository.getAllPodcasterWithNewPodcast(
                        categorieServerId,
                        sousCategorieServerIds,
                        oneWeekAgo
                    )
                )
                list.addAll(
                    podcasteurRepository.getAllPodcasterWithoutNewPodcast(
                        categorieServerId,
                        sousCategorieServerIds,
                        oneWeekAgo
                    )
                )
                list
            }
            withContext(Dispatchers.Main) {
                podcasteursBaseList = tmpList
                // The two checks together amount to a non-blank query. Only the unfiltered branch
                // restores the default scroll position.
                if (query.isNotEmpty() && !query.isBlank())
                    filterByQuery()
                else {
                    podcasteursToDisplay.value = podcasteursBaseList
                    manageVisibilityOfList()
                    manageDefaultPosition()
                }
                // Set in both branches, ending the refresh indicator. In the filtered branch the
                // search may still be running at this point.
                refreshDone.value = true
                isLoading.value = false
                manageFiltresVisibility(categorieServerId)
            }
        }
    }

    fun onRefresh(context: Context) {
        doSync(context)
    }

    override fun onSyncSuccess(context: Context) {
        super.onSyncSuccess(context)
        // Resolves the category again by its own slug so the reload uses the category row as
        // stored after the sync.
        setPodcastCategory(podcastCategory.slug)
        getAllPodcasteurs()
    }

    override fun onSyncError() {
        super.onSyncError()
        // On failure the list is left unchanged; only the refresh indicator is stopped.
        refreshDone.value = true
    }

    fun onNewQuery(query: String) {
        this.query = query
        if (this.query.isNotEmpty() && !this.query.isBlank()) {
            isSearchViewVisible.value = true
            filterByQuery()
        } else {
            // A search still running for an earlier query must not replace the restored list.
            searchJob?.cancel()
            podcasteursToDisplay.value = podcasteursBaseList
            manageVisibilityOfList()
        }
    }

    @VisibleForTesting
    fun manageDefaultPosition() {
        if (isInit) {
            isInit = false
            // Maps the category to its HomeViewModel menu position; the when has no else branch,
            // so it names a case for each of the three categories.
            val positionInMenu = when (podcastCategory) {
                PodcastCategory.PHYSICAL_TRAINING -> HomeViewModel.PREP
                PodcastCategory.MICRO_NUTRITION -> HomeViewModel.NUTRITION
                PodcastCategory.PERSONNAL_DEVELOPMENT -> HomeViewModel.DEV
            }
            // remove consumes the saved selection, so later calls find nothing to restore.
            val selectedPodcasteurServerId =
                PodcasteurInListPositionManager.getInstance().selectedPodcasteurByPosition
                    .remove(positionInMenu)
            if (selectedPodcasteurServerId != null)
                for ((index, podcasteur) in podcasteursBaseList.withIndex()) {
                    // For each podcaster whose id equals the saved value, the position is posted
                    // after a 200 ms delay. For example, a match at index 3 sets
                    // defaultScrollPosition to 3.
                    if (podcasteur.id == selectedPodcasteurServerId) {
                        viewModelScope.launch {
                            withContext(Dispatchers.Main) {
                                delay(200)
                                defaultScrollPosition.value = index
                            }
                        }
                    }
                }
        }
    }

    @VisibleForTesting
    fun filterByQuery() {
        // Cancels an earlier search even when the base list is empty, so its result cannot arrive
        // after this call.
        searchJob?.cancel()
        // With an empty base list no job is started: the empty list is shown as it is.
        if (podcasteursBaseList.isNotEmpty())
            searchJob = viewModelScope.launch {
                val tmpList = withContext(Dispatchers.Default) {
                    val filteredList = ArrayList<Podcasteur>()
                    for (podcasteur in podcasteursBaseList) {
                        val podcasteurNomComplet = Utils.getPodcasteurNomComplet(podcasteur)
                        val bio = podcasteur.bio
                        //Check the query in the full name, then in the bio
                        if (podcasteurNomComplet.isNotEmpty() && checkQuery(
                                podcasteurNomComplet.removeAccents(),
                                query.removeAccents()
                            )
                        )
                            filteredList.add(podcasteur)
                        else if (!bio.isNullOrEmpty() && checkQuery(bio, query))
                            filteredList.add(podcasteur)
                    }
                    filteredList
                }
                withContext(Dispatchers.Main) {
                    podcasteursToDisplay.value = tmpList
                    manageVisibilityOfList()
                }
            }
        else {
            podcasteursToDisplay.value = podcasteursBaseList
            manageVisibilityOfList()
        }
    }

    @VisibleForTesting
    fun checkQuery(value: String, query: String): Boolean {
        // Case-insensitive substring test in the default locale: "Marie" with query "ARI" gives
        // true. An empty query matches any value.
        return value.lowercase(Locale.getDefault())
            .contains(query.lowercase(Locale.getDefault()))
    }

    @VisibleForTesting
    fun manageVisibilityOfList() {
        // Throws if the display list is null; it starts as an empty list, and every assignment in
        // this class gives a non-null list.
        isEmptyTextVisibility.value = podcasteursToDisplay.value!!.isEmpty()
    }

    @VisibleForTesting
    fun manageFiltresVisibility(categorieId: Long) {
        isFiltresActivated.value = FiltresManager.getInstance().isFilterActivated(categorieId)
    }

    /** Navigation **/
    val navigateToPodcastsOfPodcasteur = MutableLiveData<Podcasteur>()
    val navigateToFiltres = MutableLiveData<Long>()
    val navigateToSettings = MutableLiveData<Boolean>(false)

    fun onPodcasteurClicked(podcasteur: Podcasteur) {
        navigateToPodcastsOfPodcasteur.value = podcasteur
    }

    fun manageSearchViewVisibility() {
        // Flips the current state; the initial false value keeps the assertion from failing.
        isSearchViewVisible.value = !isSearchViewVisible.value!!
    }

    fun navigateToFiltres() {
        // Emits the category server id for the filter screen and throws if either value is
        // missing.
        navigateToFiltres.value = categorie!!.serverId!!
    }

    fun onSettingsClicked() {
        navigateToSettings.value = true
    }

    /**
     * Repository reads and writes run on the calling thread; only the server registration is moved
     * to IO.
     */
    fun onNotificationClicked(context: Context, podcasteur: Podcasteur, rowPosition: Int) {
        var notificationTopicSubscription =
            notificationTopicSubscriptionRepository.getByPodcasteurServerId(podcasteur.serverId ?: -1L)
        if (notificationTopicSubscription != null) {
            notificationTopicSubscription.sentToServer = false
            // A null or false isAdd becomes true, and true becomes false.
            notificationTopicSubscription.isAdd = notificationTopicSubscription.isAdd != true
            notificationTopicSubscriptionRepository.update(notificationTopicSubscription)
        } else {
            notificationTopicSubscription = NotificationTopicSubscription()
            notificationTopicSubscription.isAdd = true
            notificationTopicSubscription.sentToServer = false
            notificationTopicSubscription.podcasteurServerId = podcasteur.serverId
            // A new record always starts as a subscription and takes its id from the insert
            // result.
            notificationTopicSubscription.id = notificationTopicSubscriptionRepository.insert(notificationTopicSubscription).toInt()
        }
        if (notificationTopicSubscription.isAdd == true) {
            NotificationTopicUtils.subscribeToPodcaster(notificationTopicSubscription.podcasteurServerId!!, true)
            // Both branches report the row position, so the list can redraw that podcaster's
            // notification state.
            updatedRowAt.value = rowPosition
            showSnackbarMessage.value = Utils.StringFromResources(R.string.subscribed_to_podcasteur)
        } else {
            NotificationTopicUtils.unsubcribeFromPodcaster(notificationTopicSubscription.podcasteurServerId!!)
            updatedRowAt.value = rowPosition
            showSnackbarMessage.value = Utils.StringFromResources(R.string.unsubscribed_from_podcasteur)
        }
        // Registration runs after the local update and topic change, and receives the same
        // subscription object.
        viewModelScope.launch(Dispatchers.IO) {
            NotificationTopicUtils.registerToServer(notificationTopicSubscription, context)
        }
    }

}
