/*
 * Backs a screen that lists one podcaster's podcasts within one category, along with a header for
 * that podcaster. init must run first: it sets up the repositories, stores the podcaster and fills
 * the header LiveData from the category slug. setPodcasts then loads the podcasts on a background
 * dispatcher, drops those outside the selected subcategory filters and groups the rest as new,
 * unlistened or listened, each group sorted by listen count. Back on the main thread it keeps that
 * ordered list as the base for searching and publishes it directly or through a query filter. The
 * section callback reads the displayed list to place headers, and the remaining LiveData fields
 * carry UI events.
 */
package com.dradedor.knowminut.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradedor.knowminut.R
import com.dradedor.knowminut.activities.PodcasteurActivity
import com.dradedor.knowminut.databases.entities.NotificationTopicSubscription
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.extensions.removeAccents
import com.dradedor.knowminut.managers.FiltresManager
import com.dradedor.knowminut.models.PodcastInformations
import com.dradedor.knowminut.utils.NotificationTopicUtils
import com.dradedor.knowminut.utils.RecyclerSectionItemDecoration
import com.dradedor.knowminut.utils.Utils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PodcastListViewModel : ParentViewModel() {

    /** Attributes for Main List  */

    private var podcastsInformationBaseList = ArrayList<PodcastInformations>()

    /**
     * The list the RecyclerView shows: either the whole ordered base list or the subset matching
     * the current query. The section callback also reads it at draw time.
     */
    var podcastsToDisplay = MutableLiveData<List<PodcastInformations>>()
    /**
     * Set only by manageVisibilityOfList, to true when the displayed list is empty.
     */
    var isEmptyTextVisibility = MutableLiveData<Boolean>(false)
    /**
     * Set to true when a load finishes or a sync fails, so either outcome ends a refresh.
     */
    var refreshDone = MutableLiveData<Boolean>(false)
    /**
     * Mirrors FiltresManager's state for the current category and is refreshed after each load.
     */
    var isFiltresActivated = MutableLiveData<Boolean>(false)
    /**
     * Toggled by manageSearchViewVisibility and forced to true on each new query.
     */
    var isSearchViewVisible = MutableLiveData<Boolean>(false)

    /** Attributes for Podcasteur Header  */

    val subtitleCategorie = MutableLiveData<Utils.StringFromResources>()
    /**
     * The JvmName annotation exposes this getter to Java as getPodcasteurName_2 instead of the
     * default getPodcasteurName. The same applies to podcasteurImage below.
     */
    @get:JvmName("getPodcasteurName_2")
    val podcasteurName = MutableLiveData<String>()
    val podcasteurBio = MutableLiveData<String>()
    @get:JvmName("getPodcasteurImage_2")
    val podcasteurImage = MutableLiveData<String>()
    /**
     * Holds a drawable resource id. Header setup writes it only when a subscription exists and is
     * added; onNotificationClicked sets it in both states.
     */
    val notificationImage = MutableLiveData<Int>()
    val shareImage = MutableLiveData<Int>()

    /** Attributes for sections  */

    private var headerDimension: Int = 0
    /**
     * A new decoration is published every time setSections runs.
     */
    val sections = MutableLiveData<RecyclerSectionItemDecoration>()

    /** Attributes for Searching  */

    private lateinit var searchJob: Job
    /**
     * The last text passed to onNewQuery. setPodcasts reads it to reapply a search after
     * reloading.
     */
    var query = ""

    /** Attributes for Navigation / Events  */

    val showSnackbarMessage = MutableLiveData<Utils.StringFromResources>()
    /**
     * Carries the category server id, which opens the filters screen.
     */
    val navigateToFiltres = MutableLiveData<Long>()
    val navigateToSettings = MutableLiveData<Boolean>(false)

    /**
     * Getting information about Podcasteur and setting informations on Views
     */
    fun init(context: Context, slugName: String, podcasteur: Podcasteur) {
        // The repositories must exist before setPodcastCategory queries categorieRepository.
        super.initRepositories(context)
        this.podcasteur = podcasteur
        // Pixel height of the section headers, handed to every RecyclerSectionItemDecoration built
        // in setSections.
        this.headerDimension =
            context.resources.getDimensionPixelSize(R.dimen.recycler_section_header_height)

        setPodcastCategory(slugName)
    }

    private fun setPodcastCategory(slugName: String) {
        // The !! throws if no category matches the slug; a null category name throws a few lines
        // below. Both init and onSyncSuccess call this.
        val categorie = categorieRepository.getBySlug(slugName)!!
        this.categorie = categorie
        this.podcastCategory = categorie.podcastCategory

        /* SubTitle */
        this.subtitleCategorie.value =
            Utils.StringFromResources(
                R.string.podcasteur_list_subtitle,
                this.categorie!!.nom!!
            )

        /* Name */
        this.podcasteurName.value = "${podcasteur.prenom} ${podcasteur.nom}"

        setPodcasteurInformations()
    }

    /**
     * Setting informations on podcaster
     */
    private fun setPodcasteurInformations() {
        /* Biography */
        this.podcasteurBio.value = podcasteur.bio

        /* Image */
        this.podcasteurImage.value = podcasteur.photoUrl

        /* Notification Icon */
        val notificationTopicSubscription =
            notificationTopicSubscriptionRepository.getByPodcasteurServerId(
                podcasteur.serverId
                    ?: -1
            )
        // A missing subscription or one with isAdd not true leaves the icon unchanged. A podcaster
        // without a server id is looked up as -1.
        if (notificationTopicSubscription?.isAdd == true)
            this@PodcastListViewModel.notificationImage.value =
                this@PodcastListViewModel.podcastCategory.notificationColorizedImage
        this.shareImage.value = this.podcastCategory.shareColorizedImage
    }

    /**
     * Set list of podcasts into recycler view
     */
    fun setPodcasts() {
        // The coroutine is tied to viewModelScope. Database work and sorting run on Default, and
        // LiveData values are only set after switching back to Main, because setValue must be
        // called on the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                /* Get podcasts in database */
                val categorieID = this@PodcastListViewModel.categorie!!.serverId!!
                val podcasts =
                    this@PodcastListViewModel.podcastRepository.getAllPodcastsFromPodcasteurAndCategorie(
                        podcasteur.serverId!!, categorieID
                    ) as ArrayList<Podcast>

                val orderedPodcasts = ArrayList<PodcastInformations>()
                val newPodcasts = ArrayList<PodcastInformations>()
                val unlistenedPodcasts = ArrayList<PodcastInformations>()
                val listenedPodcasts = ArrayList<PodcastInformations>()

                /* Create PodcastInformations from Podcast */
                val podcastsCopy = ArrayList<Podcast>()
                // The loop walks a copy because podcasts loses entries inside it; removing from
                // the list being iterated would throw ConcurrentModificationException.
                podcastsCopy.addAll(podcasts)

                for (podcast in podcastsCopy) {
                    val sousCategorieId = podcast.sousCategorieId
                    val sousCategorie = getSousCategorie(sousCategorieId)

                    /* Check if filter activated. Discard if not corresponding to filtr */
                    val filterListSousCategories =
                        FiltresManager.getInstance().selectedFilters[categorieID]

                    // A null or empty filter set for this category means no filtering. Otherwise a
                    // podcast whose subcategory is not in the set is skipped.
                    if (filterListSousCategories != null && filterListSousCategories.isNotEmpty()) {
                        if (!filterListSousCategories.contains(sousCategorie)) {
                            podcasts.remove(podcast)
                            continue
                        }
                    }

                    val nbEcoute = getNumEcoutes(podcast)
                    val alreadyListened = isPodcastAlreadyListened(podcast)
                    val new = isPodcastNew(podcast)

                    val podcastInformation =
                        PodcastInformations(
                            podcast,
                            this@PodcastListViewModel.podcastCategory,
                            sousCategorie,
                            nbEcoute,
                            alreadyListened,
                            new
                        )

                    // A podcast goes in exactly one group. Unlistened and new goes to new,
                    // unlistened and not new goes to unlistened, and anything already listened
                    // goes to listened even if new. For example, new=true with
                    // alreadyListened=true lands in listenedPodcasts.
                    if (new && !alreadyListened)
                        newPodcasts.add(podcastInformation)
                    else if (!alreadyListened)
                        unlistenedPodcasts.add(podcastInformation)
                    else listenedPodcasts.add(podcastInformation)
                }

                /* sorting */

                // New Podcasts
                if (newPodcasts.size > 1)
                    // sortByDescending is stable, so podcasts with equal listen counts keep their
                    // database order. For example, counts 3, 10, 7 become 10, 7, 3. Groups of one
                    // or zero skip sorting.
                    newPodcasts.sortByDescending { it.nbecoute }

                // Unlistened podcasts
                if (unlistenedPodcasts.size > 1)
                    unlistenedPodcasts.sortByDescending { it.nbecoute }

                // listened podcasts
                if (listenedPodcasts.size > 1)
                    listenedPodcasts.sortByDescending { it.nbecoute }

                // The append order fixes the on-screen group order and keeps each group
                // contiguous, which the section callback depends on.
                orderedPodcasts.addAll(newPodcasts)
                orderedPodcasts.addAll(unlistenedPodcasts)
                orderedPodcasts.addAll(listenedPodcasts)

                /* Set list of podcasts. If there are query, filter. If not, update */
                withContext(Dispatchers.Main) {
                    // The base list is replaced before filtering because filterByQuery searches
                    // podcastsInformationBaseList.
                    podcastsInformationBaseList = orderedPodcasts

                    // A query made only of spaces counts as no query. In the search branch,
                    // filterByQuery publishes the list, the sections and the empty-state flag
                    // itself.
                    if (query.isNotEmpty() && !query.isBlank()) {
                        filterByQuery()
                    } else {
                        podcastsToDisplay.value = orderedPodcasts

                        manageVisibilityOfList()
                        setSections()
                    }
                    // The filter indicator and the completion flag are updated whichever branch
                    // ran.
                    manageFiltresVisibility(categorieID)
                    refreshDone.value = true
                }
            }
        }
    }

    /**
     * Set Sections for recycler view
     */
    private fun setSections() {
        val sectionCallback = getSectionCallback()

        // Built with the header layout, the header height from init and the category's main color.
        val sectionItemDecoration = RecyclerSectionItemDecoration(
            R.layout.layout_recycler_section_header,
            headerDimension,
            false,
            sectionCallback,
            podcastCategory.mainColor
        )

        sections.value = sectionItemDecoration
    }

    private fun getSectionCallback(): RecyclerSectionItemDecoration.SectionCallback {
        return object :
            RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                // Returns false when nothing is displayed, for position -1, and for positions past
                // the end of the list.
                if (podcastsToDisplay.value.isNullOrEmpty() == true || position == -1 || position >= podcastsToDisplay.value!!.size) return false

                var currentIsNew = false
                var previousIsNew = false
                var currentAlreadyListened = false
                var previousAlreadyListened = false

                // Get current item inforations
                if (position >= 1) {
                    val infoCurrentItem =
                        this@PodcastListViewModel.podcastsToDisplay.value!![position]
                    val infoPreviousItem =
                        this@PodcastListViewModel.podcastsToDisplay.value!![position - 1]
                    currentIsNew = infoCurrentItem.isNew
                    previousIsNew = infoPreviousItem.isNew
                    currentAlreadyListened = infoCurrentItem.isAlreadyListened
                    previousAlreadyListened = infoPreviousItem.isAlreadyListened
                }

                // Position 0 always starts a section. A later position starts one when its
                // listened flag differs from the previous item's, or when the new-and-unlistened
                // comparison in this expression differs. For example, previous listened=false and
                // current listened=true gives true.
                return position == 0 || (currentIsNew && !currentAlreadyListened) != (previousIsNew && !currentAlreadyListened) || currentAlreadyListened != previousAlreadyListened
            }

            override fun getSectionHeader(position: Int): CharSequence {
                // Uses the same bounds guard as isSection but returns an empty title.
                if (podcastsToDisplay.value.isNullOrEmpty() == true || position == -1 || position >= podcastsToDisplay.value!!.size) return ""

                // Get current item inforations
                val infoCurrentItem =
                    this@PodcastListViewModel.podcastsToDisplay.value!![position]
                val currentIsNew = infoCurrentItem.isNew
                val currentAlreadyListened = infoCurrentItem.isAlreadyListened

                // Return string of section
                return when {
                    currentIsNew && !currentAlreadyListened -> {
                        //FIXME add extra to strings XML
                        "Nouveaux podcasts"
                    }
                    !currentAlreadyListened -> {
                        "Podcast à écouter"
                    }
                    else -> {
                        "Podcasts écoutés"
                    }
                }
            }
        }
    }

    fun onRefresh(context: Context) {
        // The work is delegated to ParentViewModel.doSync; the overrides below reload the screen
        // or end the refresh.
        doSync(context)
    }

    override fun onSyncSuccess(context: Context) {
        super.onSyncSuccess(context)
        // Re-reads the category and header through the stored slug before reloading the list, so
        // synced data reaches both.
        setPodcastCategory(this@PodcastListViewModel.podcastCategory.slug)
        setPodcasts()
    }

    override fun onSyncError() {
        super.onSyncError()

        // Without this, a failed sync would never signal the end of the refresh.
        this@PodcastListViewModel.refreshDone.value = true
    }

    /**
     * Filtre list of podcasts with query, or set all podcast list if query is empty
     */
    fun onNewQuery(query: String) {
        // Stored first because filterByQuery reads the query property, not the parameter.
        this.query = query
        isSearchViewVisible.value = true

        if (this.query.isNotEmpty() && !this.query.isBlank()) {
            filterByQuery()
        } else {
            // A search still running for an earlier query must not replace the restored list.
            if (this::searchJob.isInitialized)
                searchJob.cancel()
            // Restoring the full list sets no new sections here: the section callback reads the
            // displayed list.
            podcastsToDisplay.value = podcastsInformationBaseList
            manageVisibilityOfList()
        }
    }

    /**
     * Filtre list of podcasts by query
     */
    private fun filterByQuery() {
        // Cancelling the previous search keeps an older query from publishing its results after a
        // newer one.
        if (this::searchJob.isInitialized)
            searchJob.cancel()

        // With an empty base list no search runs and the empty list is shown; setPodcasts runs
        // filterByQuery again once a list is loaded.
        if (podcastsInformationBaseList.isNotEmpty()) {
            // The job is kept in searchJob so later queries and clearing the query can cancel it.
            searchJob = viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    val list = ArrayList<PodcastInformations>()

                    podcastsInformationBaseList.forEach { podcastInformation ->
                        val podcast = podcastInformation.podcast

                        val titre = podcast.titre
                        val description = podcast.description

                        /* Filtre with title */
                        if (titre?.isNotEmpty() == true) {
                            // Title matching passes both the title and the query through
                            // removeAccents, while description matching below uses them as given.
                            // Both comparisons are lowercased in checkQuery.
                            if (checkQuery(titre.removeAccents(), query.removeAccents())) {
                                list.add(podcastInformation)
                                // Skips to the next podcast, so a podcast matching both title and
                                // description is added only once.
                                return@forEach
                            }
                        }

                        /* Filtre with description */
                        if (description?.isNotEmpty() == true) {
                            if (checkQuery(description, query)) {
                                list.add(podcastInformation)
                                return@forEach
                            }
                        }
                    }

                    /* Update podcasts to display */
                    withContext(Dispatchers.Main) {
                        // Sections are rebuilt for the filtered list before the empty-state flag
                        // is updated.
                        this@PodcastListViewModel.podcastsToDisplay.value = list

                        setSections()
                        manageVisibilityOfList()
                    }
                }
            }
        } else {
            // An empty base list is published as is, with no background job.
            podcastsToDisplay.value = podcastsInformationBaseList
            manageVisibilityOfList()
        }
    }

    /**
     * Compare word of value with query
     */
    private fun checkQuery(value: String, query: String): Boolean {
        // Case-insensitive substring match using the default locale. For example, query "Tech"
        // matches value "biotechnologie".
        return value.lowercase(Locale.getDefault())
            .contains(query.lowercase(Locale.getDefault()))
    }

    /**
     * Make isEmptyTextVisible visible or invisible
     */
    private fun manageVisibilityOfList() {
        // The !! throws if no list was published yet. Every caller sets podcastsToDisplay just
        // before calling this.
        isEmptyTextVisibility.value = podcastsToDisplay.value!!.isEmpty()
    }

    private fun manageFiltresVisibility(categorieID: Long) {
        isFiltresActivated.value =
            FiltresManager.getInstance().isFilterActivated(categorieID)
    }

    fun manageSearchViewVisibility() {
        // Flips the current value, which starts as false.
        isSearchViewVisible.value = !isSearchViewVisible.value!!
    }

    fun navigateToFiltres() {
        // Both !! operators throw if the category or its server id is missing.
        navigateToFiltres.value = this@PodcastListViewModel.categorie!!.serverId!!
    }

    fun onPodcasteurClicked(context: Context) {
        val intent = Intent(context, PodcasteurActivity::class.java)
        intent.putExtra("arg_podcasteur", podcasteur)
        intent.putExtra("arg_podcast_category", podcastCategory)
        context.startActivity(intent)
    }

    fun onNotificationClicked(context: Context) {
        var notificationTopicSubscription =
            notificationTopicSubscriptionRepository.getByPodcasteurServerId(
                podcasteur.serverId ?: -1
            )
        // With no record, a new subscription is created as added, inserted, and given the returned
        // row id. An existing record flips isAdd, with a null isAdd treated as not added so it
        // becomes true. In both cases sentToServer is reset to false.
        if (notificationTopicSubscription == null) {
            notificationTopicSubscription = NotificationTopicSubscription()
            notificationTopicSubscription.isAdd = true
            notificationTopicSubscription.sentToServer = false
            notificationTopicSubscription.podcasteurServerId = podcasteur.serverId
            notificationTopicSubscription.id = notificationTopicSubscriptionRepository.insert(notificationTopicSubscription).toInt()
        } else {
            notificationTopicSubscription.sentToServer = false
            notificationTopicSubscription.isAdd = notificationTopicSubscription.isAdd != true
            notificationTopicSubscriptionRepository.update(notificationTopicSubscription)
        }

        // The topic subscription, the icon and the snackbar text all follow the new isAdd value.
        if (notificationTopicSubscription.isAdd == true) {
            NotificationTopicUtils.subscribeToPodcaster(
                notificationTopicSubscription.podcasteurServerId!!,
                true
            )
            notificationImage.value = podcastCategory.notificationColorizedImage
            showSnackbarMessage.value =
                Utils.StringFromResources(R.string.subscribed_to_podcasteur)
        } else {
            NotificationTopicUtils.unsubcribeFromPodcaster(
                notificationTopicSubscription.podcasteurServerId!!
            )
            notificationImage.value = R.drawable.ic_notif_rounded
            showSnackbarMessage.value =
                Utils.StringFromResources(R.string.unsubscribed_from_podcasteur)
        }

        // Server registration runs on IO after the local database write, without blocking the
        // click handler.
        viewModelScope.launch(Dispatchers.IO) {
            NotificationTopicUtils.registerToServer(
                notificationTopicSubscription,
                context
            )
        }
    }

    fun onShareClicked(context: Context) {
        // Sharing needs an Activity; any other context does nothing.
        if (context is Activity)
            Utils.sharePodcasteur(context, podcasteur)
    }

    fun onSettingsClicked() {
        navigateToSettings.value = true
    }

}
