/*
 * Drives the home screen's bottom navigation by turning a tab position (ACTUS to FAV, 0 to 4) into
 * a fragment, a color and a text appearance, all published through LiveData, and by remembering
 * the current tab. init reads the launching intent's extras and then, on the main thread and in
 * order, restores the playlist, shows ACTUS, and may post a podcast or a podcaster or jump to a
 * category tab. The three category tabs reuse one cached podcaster-list fragment each, while ACTUS
 * and FAV get a new instance every time. A flag records whether a chosen podcaster's podcast list
 * is on top, so that back returns to the category list instead of asking to disconnect.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import android.content.Intent
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dradedor.knowminut.R
import com.dradedor.knowminut.cache.LoadingCache
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.fragments.ActusFragment
import com.dradedor.knowminut.fragments.FavorisFragment
import com.dradedor.knowminut.fragments.PodcastListFragment
import com.dradedor.knowminut.fragments.PodcasteurListFragment
import com.dradedor.knowminut.managers.FiltresManager
import com.dradedor.knowminut.managers.PlayerManager
import com.dradedor.knowminut.managers.PodcasteurInListPositionManager
import com.dradedor.knowminut.utils.WebServicesUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BannerPlayerViewModel() {

    /**
     * Bottom navigation positions; PREP, NUTRITION and DEV are the only ones podcasteurSelected
     * accepts.
     */
    companion object {
        const val ACTUS = 0
        const val PREP = 1
        const val NUTRITION = 2
        const val DEV = 3
        const val FAV = 4
    }

    /**
     * Last position passed to swapFragment; podcasteurSelected, filtresClicked and
     * manageOnBackPressed all read it.
     */
    private var currentPosition: Int = 0
    /**
     * Set only by podcasteurSelected and cleared by every swapFragment call.
     */
    private var isPodcastOfPodcasteurFragmentDisplayed = false
    /**
     * Keyed by position, this holds the PodcasteurListFragment for positions 1 to 3 only, so
     * returning to a category tab shows the same instance again.
     */
    private val fragments = SparseArray<Fragment>()

    private val _navigateToFragment = MutableLiveData<Fragment>()
    val navigateToFragment : LiveData<Fragment>
        get() = _navigateToFragment

    /**
     * Carries [current position, category id]; for example, on NUTRITION with category 7 it posts
     * [2, 7].
     */
    val navigateToFiltres = MutableLiveData<LongArray>()
    val navigateToPodcastFromNotification = MutableLiveData<HashMap<String, Any>>()
    val navigateToPodcasterFromShareUrl = MutableLiveData<Podcasteur>()

    val color = MutableLiveData<Int?>()
    val textAppearance = MutableLiveData<Int?>()
    val displayDisconnect = MutableLiveData(false)

    /**
     * Sets up the repositories, reads the navigation extras, then launches the startup navigation.
     */
    fun init(context: Context, intent: Intent) {
        super.initRepositories(context)

        val notificationPodcastId: String? = intent.getStringExtra("arg_notification_podcast_id")
        // -1 means no podcaster id was passed, and the check before manageNavigationToPodcaster
        // relies on it.
        val notificationPodcasterId: Long = intent.getLongExtra("arg_notification_podcaster_id", -1)
        val defaultSousCategorie: Souscategorie? = intent.getSerializableExtra("ARG_CATEGORIE_NAVIGATION") as Souscategorie?
        val isFromPlayerNotif: Boolean = intent.getBooleanExtra("arg_show_player", false)

        // Assigns the inherited podcastRepository property used by the superclass.
        podcastRepository = Injection.injectPodcastRepository(context)

        viewModelScope.launch {
            // Runs on Main because LiveData value setters need the main thread.
            // swapFragment(ACTUS) comes first, so a later category jump from
            // manageDefaultSousCategorie replaces it as the shown tab.
            withContext(Dispatchers.Main) {
                // The playlist is restored unless the screen was opened from the player notification
                if (!isFromPlayerNotif) {
                    PlayerManager.getInstance().restorePlaylist(context)
                }

                swapFragment(ACTUS)

                if (!notificationPodcastId.isNullOrEmpty()) {
                    manageNavigationToPodcast(notificationPodcastId, context)
                }

                if (notificationPodcasterId != -1L) {
                    manageNavigationToPodcaster(notificationPodcasterId, context)
                }

                defaultSousCategorie?.let {
                    manageDefaultSousCategorie(defaultSousCategorie, context)
                }
            }
        }
    }

    /**
     * Posts only when the whole podcast, subcategory and category chain resolves; otherwise
     * nothing is emitted.
     */
    private suspend fun manageNavigationToPodcast(notificationPodcastId: String, applicationContext: Context) {
        val notificationPodcast = retrieveNotificationPodcast(notificationPodcastId, applicationContext)
        if (notificationPodcast != null) {
            navigateToPodcastFromNotification.value = notificationPodcast
        }
    }

    private suspend fun manageNavigationToPodcaster(notificationPodcasterId: Long, applicationContext: Context) {
        val podcasteurRepository = Injection.injectPodcasteurRepository(applicationContext)
        // The lookup is by server id, and a null result posts nothing.
        val podcaster = podcasteurRepository.getByServerId(notificationPodcasterId)
        if (podcaster != null) {
            navigateToPodcasterFromShareUrl.value = podcaster
        }
    }

    /**
     * Makes the given subcategory the only selected filter of its parent category and then opens
     * that category's tab. The reset clears filters chosen for other categories first, and the !!
     * throws if the subcategory has no categorieId.
     */
    private suspend fun manageDefaultSousCategorie(defaultSousCategorie: Souscategorie, applicationContext: Context) {
        val parentCategory = Injection.injectCategorieRepository(applicationContext).getByServerId(defaultSousCategorie.categorieId!!)

        if (parentCategory != null) {
            FiltresManager.getInstance().reset()
            val selectedFiltersList = arrayListOf<Souscategorie>()
            selectedFiltersList.add(defaultSousCategorie)
            FiltresManager.getInstance().selectedFilters[parentCategory.serverId!!] = selectedFiltersList

            LoadingCache.getInstance().podcasteursByCategory[parentCategory.serverId!!] = listOf()

            // Only these three categories map to a tab; any other value leaves ACTUS shown even
            // though the filters were already changed.
            when (parentCategory.podcastCategory) {
                PodcastCategory.PHYSICAL_TRAINING -> {
                    swapFragment(PREP)
                }
                PodcastCategory.MICRO_NUTRITION -> {
                    swapFragment(NUTRITION)
                }
                PodcastCategory.PERSONNAL_DEVELOPMENT -> {
                    swapFragment(DEV)
                }
                else -> {}
            }
        }
    }

    /**
     * Walks podcast, then subcategory, then category, logging which link was missing before
     * falling through to the common log and null. toLong throws NumberFormatException if the id is
     * not numeric.
     */
    private suspend fun retrieveNotificationPodcast(notificationPodcastId: String, applicationContext: Context): HashMap<String, Any>? {
        val podcastRepository = Injection.injectPodcastRepository(applicationContext)
        val podcast = podcastRepository.getByServerId(notificationPodcastId.toLong())

        if (podcast != null) {
            val sousCatRepository = Injection.injectSouscategorieRepository(applicationContext)
            val sousCat = sousCatRepository.getByServerId(podcast.sousCategorieId!!)

            if (sousCat != null) {
                val categoryRepository = Injection.injectCategorieRepository(applicationContext)
                val category = categoryRepository.getByServerId(sousCat.categorieId!!)

                if (category != null) {
                    // The receiver of navigateToPodcastFromNotification reads the podcast and its
                    // category from these two keys.
                    val extrasMap = hashMapOf<String, Any>()
                    extrasMap["arg_podcast"] = podcast
                    extrasMap["arg_podcast_category"] = category.podcastCategory
                    return extrasMap
                } else {
                    WebServicesUtils.sendLog("Home", "Category is null")
                }
            } else {
                WebServicesUtils.sendLog("Home", "SousCat is null")
            }
        } else {
            WebServicesUtils.sendLog("Home", "Podcast is null")
        }

        WebServicesUtils.sendLog("Home", "Couldn't retrieve the podcast corresponding to the notification", Exception("Couldn't retrieve the podcast corresponding to the notification"))
        return null
    }

    fun onBottomViewClicked(position: Int) {
        swapFragment(position)
    }


    /**
     * Valid only while a category tab is current; on ACTUS or FAV it throws. The slugs match those
     * in getFragmentItem.
     */
    fun podcasteurSelected(podcasteur: Podcasteur) {
        // Navigate to the good Podcasts list fragment
        val podcastsFrag : Fragment = when (currentPosition) {
            PREP -> PodcastListFragment.newInstance("preparation-physique", podcasteur)
            NUTRITION -> PodcastListFragment.newInstance("micro-nutrition", podcasteur)
            DEV -> PodcastListFragment.newInstance("developpement-personnel", podcasteur)
            else -> throw RuntimeException("Wrong current position")
        }
        // Update memory of current podcaster in the curent category
        PodcasteurInListPositionManager.getInstance().selectedPodcasteurByPosition[currentPosition] = podcasteur.id!!
        // Makes the next back press return to the category list instead of showing the disconnect
        // prompt.
        isPodcastOfPodcasteurFragmentDisplayed = true
        _navigateToFragment.value = podcastsFrag
    }

    fun filtresClicked(categoryId: Long) {
        // Navigate to Filtres
        navigateToFiltres.value = longArrayOf(currentPosition.toLong(), categoryId)
    }

    /**
     * Positions outside 0 to 4 throw.
     */
    private fun getFragmentItem(position: Int): Fragment {
        return when (position) {
            ACTUS -> ActusFragment.newInstance()
            PREP -> getFragmentAtPos(position, "preparation-physique")
            NUTRITION -> getFragmentAtPos(position, "micro-nutrition")
            DEV -> getFragmentAtPos(position, "developpement-personnel")
            FAV -> FavorisFragment.newInstance()
            else -> throw RuntimeException("GetItem is larger than the num count")
        }
    }

    /**
     * Creates the fragment on first use and returns the stored one after that.
     */
    private fun getFragmentAtPos(position: Int, categorySlugName: String): Fragment {
        val result: Fragment
        if (fragments.get(position) == null) {
            val frag = PodcasteurListFragment.newInstance(categorySlugName)
            fragments.put(position, frag)
            result = frag
        } else {
            result = fragments.get(position)
        }
        return result
    }

    /**
     * Clears the flag because the tab is now shown at its root list. Every call posts new values
     * to all three LiveData.
     */
    private fun swapFragment(position: Int) {
        isPodcastOfPodcasteurFragmentDisplayed = false
        currentPosition = position
        _navigateToFragment.value = getFragmentItem(position)
        color.value = getColor(position)
        textAppearance.value = getTextAppearance(position)
    }

    /**
     * Returns null for ACTUS and for unknown positions, so observers also get null.
     */
    private fun getColor(position: Int): Int? {
        return when (position) {
            ACTUS -> null
            PREP -> R.color.red
            NUTRITION -> R.color.green
            DEV -> R.color.blue
            FAV -> R.color.black
            else -> null
        }
    }

    private fun getTextAppearance(position: Int): Int? {
        return when (position) {
            ACTUS -> null
            PREP -> R.style.BottomNavTextThemeActive_Preparation
            NUTRITION -> R.style.BottomNavTextThemeActive_MicroNutrition
            DEV -> R.style.BottomNavTextThemeActive_Development
            FAV -> R.style.BottomNavTextThemeActive_Favoris
            else -> null
        }
    }

    /**
     * On a podcaster's podcast list, back re-shows the cached category list for the same tab.
     * Otherwise it raises displayDisconnect, which this class never sets back to false.
     */
    fun manageOnBackPressed() {
        if (isPodcastOfPodcasteurFragmentDisplayed) {
            swapFragment(currentPosition)
        } else {
            displayDisconnect.value = true
        }
    }

    /**
     * After the superclass updates the favourites, the current FavorisFragment has onResume called
     * directly so that it redraws its list.
     */
    fun manageFavoris(context: Context) {
        // Reload display of the list
        super.manageFav(context)

        if (_navigateToFragment.value != null && _navigateToFragment.value is FavorisFragment) {
            _navigateToFragment.value?.onResume()
        }
    }
}
