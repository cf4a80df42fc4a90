/*
 * Base view model for podcast screens: it pulls its local data repositories from a Context and
 * offers display helpers for podcasts, such as listen counts, newness, category colors and icons,
 * images and navigation events. initRepositories must run before any method that reads a
 * repository, because those fields are lateinit and throw if read before they are assigned. In the
 * same way, podcast, podcasteur, sousCategorie and podcastCategory must be set by the caller
 * before the getters that use them. Podcast clicks go out through the navigateToPodcast LiveData,
 * where an observer reacts to them.
 */
package com.dradedor.knowminut.viewmodels

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.NbNouvellesEcoutesMobile
import com.dradedor.knowminut.databases.entities.Nbecoute
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databases.repositories.CategorieRepository
import com.dradedor.knowminut.databases.repositories.KMSubscriptionRepository
import com.dradedor.knowminut.databases.repositories.NbNouvellesEcoutesMobileRepository
import com.dradedor.knowminut.databases.repositories.NbecouteRepository
import com.dradedor.knowminut.databases.repositories.NotepodcastRepository
import com.dradedor.knowminut.databases.repositories.NotificationTopicSubscriptionRepository
import com.dradedor.knowminut.databases.repositories.PodcastLocalDataRepository
import com.dradedor.knowminut.databases.repositories.PodcastRepository
import com.dradedor.knowminut.databases.repositories.PodcasteurRepository
import com.dradedor.knowminut.databases.repositories.SouscategorieRepository
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.utils.Constants
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class ParentViewModel : SyncViewModel() {
    /**
     * Holds the last podcast passed to onPodcastClicked; it is written with value, which LiveData
     * only allows on the main thread.
     */
    val navigateToPodcast = MutableLiveData<Podcast>()
    internal lateinit var podcastRepository: PodcastRepository
    protected lateinit var categorieRepository: CategorieRepository
    protected lateinit var podcasteurRepository: PodcasteurRepository
    protected lateinit var sousCategorieRepository: SouscategorieRepository
    protected lateinit var nbEcouteRepository: NbecouteRepository
    protected lateinit var nbNouvellesEcoutesMobileRepository: NbNouvellesEcoutesMobileRepository
    internal lateinit var notepodcastRepository: NotepodcastRepository
    internal lateinit var podcastLocalDataRepository: PodcastLocalDataRepository
    protected lateinit var notificationTopicSubscriptionRepository: NotificationTopicSubscriptionRepository
    protected lateinit var kmSubscriptionRepository: KMSubscriptionRepository
    protected var categorie: Categorie? = null
    lateinit var sousCategorie: Souscategorie
    lateinit var podcast: Podcast
    lateinit var podcasteur: Podcasteur
    lateinit var podcastCategory: PodcastCategory

    /**
     * Fills every repository field from Injection using the same Context, so it needs to run once
     * before any other method here touches a repository.
     */
    fun initRepositories(context: Context) {
        podcastRepository = Injection.injectPodcastRepository(context)
        sousCategorieRepository = Injection.injectSouscategorieRepository(context)
        categorieRepository = Injection.injectCategorieRepository(context)
        podcasteurRepository = Injection.injectPodcasteurRepository(context)
        nbEcouteRepository = Injection.injectNbEcouteRepository(context)
        nbNouvellesEcoutesMobileRepository =
                Injection.injectNbNouvellesEcoutesMobileRepository(context)
        podcastLocalDataRepository = Injection.injectPodcastLocalDataRepository(context)
        notepodcastRepository = Injection.injectNotePodcastRepository(context)
        notificationTopicSubscriptionRepository =
                Injection.injectNotificationTopicSubscriptionRepository(context)
        kmSubscriptionRepository = Injection.injectKMSubscriptionRepository(context)
    }

    /**
     * Stops any coroutines still running in viewModelScope when the view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Runs the lookup on Dispatchers.Default and suspends until it returns. A null id fails at the
     * !! check, and the cast fails if the repository gives back null.
     */
    suspend fun getSousCategorie(sousCategorieId: Long?): Souscategorie {
        return coroutineScope {
            withContext(Dispatchers.Default) {
                return@withContext async { sousCategorieRepository.getByServerId(sousCategorieId!!) as Souscategorie }.await()
            }
        }
    }

    /**
     * Follows the same off-main-thread pattern as getSousCategorie, but the id cannot be null.
     */
    suspend fun getPodcasteur(podcasteurId: Long): Podcasteur {
        return coroutineScope {
            withContext(Dispatchers.Default) {
                return@withContext async { podcasteurRepository.getByServerId(podcasteurId) as Podcasteur }.await()
            }
        }
    }

    /**
     * A podcast with no local record, or with a null count, counts as not listened, and a stored
     * count of 1 or more counts as listened. The podcast's serverId must not be null, and the
     * repository call runs on the calling thread.
     */
    fun isPodcastAlreadyListened(podcast: Podcast): Boolean {
        val podcastLocalData =
                podcastLocalDataRepository.getDataOfPodcast(podcast.serverId!!)
        return if (podcastLocalData?.nbEcoute != null) {
            podcastLocalData.nbEcoute!! > 0L
        } else false

    }

    /**
     * A podcast counts as new only while its age in days is strictly below the constant. For
     * example, with a limit of 7, an age of 6 days is new and 7 is not.
     */
    fun isPodcastNew(podcast: Podcast): Boolean {
        return Utils.getDiffInDays(podcast.date) < Constants.NB_DAYS_TO_CONSIDER_PODCAST_NEW
    }

    fun getPodcasteurName(): String {
        return Utils.getPodcasteurNomComplet(podcasteur)
    }

    /**
     * This getter and the two icon/color getters below read podcastCategory, so it must be
     * assigned first.
     */
    fun getMainColor(): Int {
        return podcastCategory.mainColor
    }


    fun getIcon(): Int {
        return podcastCategory.icon
    }

    fun getLightColor(): Int {
        return podcastCategory.lightColor
    }

    /**
     * Adds the server-side total to the new mobile listens, and a missing record of either kind
     * adds 0. For example, a total of 120 plus 3 new listens returns 123. A record that exists but
     * has a null count fails at the !! check.
     */
    fun getNumEcoutes(podcast: Podcast): Int {
        var numEcoutes = 0
        val nbEcoutes: Nbecoute? = nbEcouteRepository.getByPodcastId(podcast)
        if (nbEcoutes != null) {
            numEcoutes += nbEcoutes.total!!.toInt()
        }
        val nbNouvellesEcoutesMobile: NbNouvellesEcoutesMobile? = nbNouvellesEcoutesMobileRepository.getByPodcastId(podcast)
        if (nbNouvellesEcoutesMobile != null) {
            numEcoutes += nbNouvellesEcoutesMobile.nbNouvellesEcoutes!!.toInt()
        }
        return numEcoutes
    }


    /**
     * Does nothing when the podcast has no image URL. Once the loader has been asked to display
     * the URL, the method reads the drawable the view holds at that moment. If there is one, it is
     * stored as podcast.bitmap; if not, the category's placeholder image is shown.
     */
    fun setPodcastImage(activity: Activity, ivPodcastImage: ImageView) {
        if (podcast.imageUrl != null) {
            ImageLoaderUtils.getInstance(activity).displayImage(
                    activity,
                    podcast.imageUrl!!,
                    ivPodcastImage
            )

            val drawable = ivPodcastImage.drawable
            if (drawable != null) {
                podcast.bitmap = drawable.toBitmap()
            } else {
                ivPodcastImage.setImageDrawable(ContextCompat.getDrawable(activity.applicationContext, podcastCategory.podcastPlaceHolderImage))
            }
        }
    }

    fun getPodcasteurImage(): String {
        return (podcasteur.photoUrl)
    }

    fun getSousCategorieName():String {
        // Fails at the !! check if the subcategory has no name.
        return sousCategorie.nom!!
    }

    fun getDurationText(): String {
        return podcast.getDurationText()
    }

    /**
     * Returns the category's colorized download icon once the podcast is on the device, and the
     * generic download icon otherwise.
     */
    fun getDownloadImage(context: Context): Int {
        return if (podcast.isDownloaded(context)) podcastCategory.downloadColorizedImage else R.drawable.ic_download
    }

    /**
     * Only publishes the podcast; observers of navigateToPodcast do the actual navigation.
     */
    fun onPodcastClicked(podcast: Podcast) {
        navigateToPodcast.value = podcast
    }
}
