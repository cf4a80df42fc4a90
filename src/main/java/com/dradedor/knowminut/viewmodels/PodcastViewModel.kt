/*
 * Backs a podcast detail screen. init loads the podcast's local record, starts coroutines that
 * fill the podcaster, subcategory and play count, and sets the rating, playlist and favourite
 * flags. The screen observes the LiveData fields and calls the click handlers, which update
 * PlayerManager, the local repositories or Adjust tracking and answer through values such as
 * showSnackbarMessage or the dialog flags. init must run before any other method, because podcast,
 * podcastCategory and the inherited repositories are set there. Longer work goes to helper runners
 * that receive this view model and write back into its fields.
 */
package com.dradedor.knowminut.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.dradedor.bleu122utils.daos.ObjectToPushDao
import com.dradedor.knowminut.R
import com.dradedor.knowminut.activities.PodcasteurActivity
import com.dradedor.knowminut.activities.SignalementActivity
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.PodcastLocalData
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.enums.AdjustEventEnum
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.managers.PlayerManager
import com.dradedor.knowminut.utils.Utils
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PodcastViewModel: BannerPlayerViewModel() {
    /**
     * Assigned in init, so reading it before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var objectToPushDao: ObjectToPushDao
    /**
     * The stored per-podcast record; null until one exists, and onFavClicked reloads it before
     * each toggle.
     */
    internal var localDatas: PodcastLocalData? = null

    val podcastLiveData = MutableLiveData<Podcast>()
    val podcasterLiveData = MutableLiveData<Podcasteur>()
    val sousCategoryLiveData = MutableLiveData<Souscategorie>()

    /**
     * Both flags start at false so the value!! reads in getMenuSettings, onFavClicked and
     * onPlaylistIconClicked never hit null.
     */
    val isPodcastInPlaylist = MutableLiveData<Boolean>(false)
    val isPodcastFav = MutableLiveData<Boolean>(false)
    /**
     * A null value means no message to show.
     */
    val showSnackbarMessage = MutableLiveData<String?>(null)
    val showPodcastDownloadProDialog = MutableLiveData<Boolean>(false)
    val updateMenuSettings = MutableLiveData<Boolean>(false)

    /**
     * Chooses whether tapping the podcaster goes back or opens a new podcaster screen.
     */
    var isFromPodcasteurView = false

    /**
     * These have no initial value, so observers receive nothing until a handler sets them.
     */
    var displayPlayingPodcast = MutableLiveData<String>()
    var displayNoConnectionDialog = MutableLiveData<Boolean>()
    var displayRemoveDownloadDialog = MutableLiveData<Boolean>()
    var displayNotationDialog = MutableLiveData<Double>()
    var onDownloadStarted = MutableLiveData<Boolean>()
    var onDownloadFinished = MutableLiveData<Boolean>()
    var onDownloadRemoved = MutableLiveData<Boolean>()
    val playCount = MutableLiveData<Long>()
    val podcastNoteMoyenne = MutableLiveData<Double>()
    val podcastNoteUser = MutableLiveData<Double>()
    val podcastNoteUserText = MutableLiveData<Utils.StringFromResources>()
    val showNotationSnackbar = MutableLiveData<Boolean>()
    /**
     * Supplied by the screen; while it is null, tapping the podcaster from the podcaster view does
     * nothing.
     */
    var onBackPressed: (() -> Unit)? = null

    /**
     * Loads the local record, stores the arguments, then starts the loaders; the playlist and
     * favourite flags are set synchronously at the end.
     */
    fun init(context: Context, podcast: Podcast, podcastCategory: PodcastCategory, fromPodcasteurView: Boolean) {
        super.initRepositories(context)

        objectToPushDao = Injection.injectObjectToPushDao(context)
        // serverId!! throws NullPointerException for a podcast without a server id.
        localDatas = podcastLocalDataRepository.getDataOfPodcast(podcast.serverId!!)

        this.podcast = podcast
        this.podcastLiveData.value = podcast
        this.podcastCategory = podcastCategory
        this.isFromPodcasteurView = fromPodcasteurView

        // The first three setters launch coroutines, so their LiveData values arrive after init
        // returns, not during it.
        setPodcasteur()
        setSousCategorie()
        setPlayCount()
        setPodcastNote()

        isPodcastInPlaylist.value = checkPodcastInPlaylist()
        isPodcastFav.value = checkPodcastFav()
    }

    private fun setPodcasteur() {
        viewModelScope.launch {
            // podcasteurId!! throws inside the coroutine if the podcast has no podcaster id.
            podcasteur = getPodcasteur(podcast.podcasteurId!!)
            podcasterLiveData.value = podcasteur
        }
    }

    private fun setSousCategorie() {
        viewModelScope.launch {
            sousCategorie = getSousCategorie(podcast.sousCategorieId!!)
            sousCategoryLiveData.value = sousCategorie
        }
    }

    private fun setPlayCount() {
        viewModelScope.launch {
            // The play count runner is moved off the main thread onto Dispatchers.Default.
            withContext(Dispatchers.Default) {
                SetPlayCountIo(this@PodcastViewModel).run()
            }
        }
    }

    /**
     * Called from init and again from onSyncSuccess, on the caller's thread.
     */
    internal fun setPodcastNote() {
        // A podcast with no average note shows 0.0.
        podcastNoteMoyenne.value = podcast.note ?: 0.0

        // With no user note, podcastNoteUser keeps its previous value and only the prompt text
        // changes.
        val userNote = notepodcastRepository.getByPodcastId(podcast.serverId!!)
        if (userNote != null) {
            podcastNoteUser.value = userNote.notation
            podcastNoteUserText.value = Utils.StringFromResources(R.string.your_note)
        } else {
            podcastNoteUserText.value = Utils.StringFromResources(R.string.touch_to_note)
        }
    }

    /**
     * Picks one of four menus from two booleans; for example, a downloaded podcast that is not in
     * the playlist gets menu_settings_podcast_downloaded_not_playlist.
     */
    fun getMenuSettings(context: Context): Int {
        val isDownloaded = podcast.isDownloaded(context)
        // Uses the cached flag, not PlayerManager, so it relies on init and onPlaylistIconClicked
        // keeping the flag current.
        val inPlaylist = isPodcastInPlaylist.value!!
        return if (isDownloaded && inPlaylist) {
            R.menu.menu_settings_podcast_downloaded_playlist
        } else if (isDownloaded && !inPlaylist) {
            R.menu.menu_settings_podcast_downloaded_not_playlist
        } else if (!isDownloaded && inPlaylist) {
            R.menu.menu_settings_podcast_playlist_not_downloaded
        } else {
            R.menu.menu_settings_podcast_not_playlist_not_downloaded
        }
    }

    private fun checkPodcastInPlaylist(): Boolean {
        return PlayerManager.getInstance().isPodcastInPlaylist(podcast)
    }

    private fun checkPodcastFav(): Boolean {
        // onFavClicked writes -1 to mark a removed favourite, so only a positive timestamp counts
        // as favourite.
        return localDatas != null && localDatas?.dateFavori != null && localDatas!!.dateFavori!! > 0
    }

    /**
     * Permet de lancer la lecture du podcast
     * @param context Context
     */
    fun onPlayClicked(context: Context) {
        viewModelScope.launch {
            OnPlayClickedIo(context, this@PodcastViewModel).run()
        }
    }

    /**
     * Permet de lancer la lecture du podcast.
     */
    fun playNextPodcast() {
        // The current podcast is handed to PlayerManager first, and the next podcast to play is
        // then read back from it.
        PlayerManager.getInstance().setPodcastToPlay(podcast)

        // The !! throws if PlayerManager has no next podcast.
        val podcastToPlay = PlayerManager.getInstance().getNextPodcastToPlay()!!
        val lastTime = podcastToPlay.podcast.lastTime

        // A saved position above zero resumes playback there; zero starts from the beginning.
        if (lastTime > 0)  {
            PlayerManager.getInstance().newTime = lastTime
            PlayerManager.getInstance().onSeekBarClicked()
        }

        sendMessageToService(4)

        // The title is posted on the main thread 100 ms after the service message is sent.
        viewModelScope.launch(Dispatchers.Main) {
            delay(100)
            displayPlayingPodcast.value = podcast.titre!!
        }
    }

    /**
     * Permet d'ajouter le podcast à la playlist de l'utilisateur
     *
     * @param context Context
     */
    private fun addToPlaylist(context: Context) {
        // A false result means the podcast was already in the playlist; the playlist is saved in
        // both cases.
        val isAdded = PlayerManager.getInstance().addToPlaylist(podcast)
        PlayerManager.getInstance().saveLocalPlaylist(context)

        showSnackbarMessage.value = if (isAdded) {
            podcast.titre + " " + context.getString(R.string.added_to_playlist)
        } else {
            podcast.titre + " " + context.getString(R.string.already_present_in_the_playlist)
        }
    }

    private fun removeFromPlaylist(context: Context) {
        PlayerManager.getInstance().removeFromPlaylist(podcast)
        PlayerManager.getInstance().saveLocalPlaylist(context)
        showSnackbarMessage.value = podcast.titre + " " + context.getString(R.string.removed_from_playlist)
    }

    /**
     * Permet de lancer le téléchargement du podcast.
     * @param context Context
     */
    fun onDownloadClicked(context: Context) {
        // An already downloaded podcast asks for confirmation to remove the file instead of
        // downloading again.
        val isDownload: Boolean = podcast.isDownloaded(context)
        if (isDownload) {
            displayRemoveDownloadDialog.value = true
        } else {
            val kmSubscription = kmSubscriptionRepository.getSubscription()
            val activeCodePromo = Injection.injectKMCodePromoRepository(context).getActiveCodePromo()
            // A pro podcast needs either a subscription or an active promo code; an isPro of null
            // counts as not pro.
            if (podcast.isPro == true && kmSubscription == null && activeCodePromo == null) {
                showPodcastDownloadProDialog.value = true
            } else {
                // Set before the coroutine starts, so the screen can react before the download
                // runs.
                onDownloadStarted.value = true
                viewModelScope.launch {
                    downloadOnIo(context, this@PodcastViewModel)
                }
            }
        }
    }

    /**
     * Permet de gérer le click sur l'artiste du podcast affiché
     * @param context Context
     */
    fun onPodcasteurClicked(context: Context) {
        if (isFromPodcasteurView) {
            onBackPressed?.invoke()
        } else {
            val intent = Intent(context, PodcasteurActivity::class.java)
            // podcasterLiveData.value!! throws if the podcaster coroutine started in init has not
            // finished yet.
            intent.putExtra("arg_podcasteur", podcasterLiveData.value!! as Serializable)
            intent.putExtra("arg_podcast_category", podcastCategory as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Efface le fichier du téléchargé
     */
    fun removeDownload(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                RemoveDownloadIo(this@PodcastViewModel, context).run()
            }
        }
    }

    /**
     * Permet d'envoyer une méssage à l'utilisateur pour partager le podcast en cours.
     */
    fun onShareClicked(activity: Activity) {
        Utils.sharePodcast(activity, podcast)
    }

    /**
     * Permet d'envoyer un intent pour reporter un podcast
     * @param context Context
     */
    fun onReportClicked(context: Context) {
        val intent = Intent(context, SignalementActivity::class.java)
        intent.putExtra("arg_podcast", podcast as Serializable)
        intent.putExtra("arg_podcast_category", podcastCategory as Serializable)
        context.startActivity(intent)
    }

    /**
     * Permet de mettre ou enlever un podcast des favoris de l'utilisateur
     * @param context Context
     */
    fun onFavClicked(context: Context) {
        // Reloaded so the toggle works on the stored record rather than on the one read in init.
        localDatas = podcastLocalDataRepository.getDataOfPodcast(podcast.serverId!!)
        if (localDatas != null) {
            // A null or -1 date means not favourite, so the current time is stored; any other
            // value is cleared to -1.
            if (localDatas!!.dateFavori == null || localDatas!!.dateFavori == -1L) {
                localDatas!!.dateFavori = Calendar.getInstance().timeInMillis
                showSnackbarMessage.value = context.getString(R.string.podcast_add_to_fav)
                Adjust.trackEvent(AdjustEvent(AdjustEventEnum.ADD_TO_FAVORITE.token))
            } else {
                localDatas!!.dateFavori = -1L
                showSnackbarMessage.value = context.getString(R.string.podcast_remove_from_fav)
            }

            // updateLocalData runs on the main dispatcher once the record has been changed in
            // memory.
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    updateLocalData(this@PodcastViewModel)
                }
            }
        } else {
            // No local record exists for this podcast yet. Create one already marked as favourite
            // and save it directly, since updateLocalData has nothing to update.
            localDatas = PodcastLocalData()
            localDatas!!.nbEcoute = 0
            localDatas!!.podcastId = podcast.serverId
            localDatas!!.lastTimeEcoute = Calendar.getInstance().timeInMillis
            localDatas!!.dateFavori = Calendar.getInstance().timeInMillis
            showSnackbarMessage.value = context.getString(R.string.podcast_add_to_fav)
            // save returns the new row id as a Long, which is kept on the record as an Int.
            localDatas!!.id = podcastLocalDataRepository.save(localDatas!!).toInt()
            Adjust.trackEvent(AdjustEvent(AdjustEventEnum.ADD_TO_FAVORITE.token))
        }

        // Flips the cached flag instead of recomputing it, so it only stays right while the flag
        // matches the stored record; for example, a true flag with a stored timestamp becomes -1
        // and false.
        isPodcastFav.value = !isPodcastFav.value!!
    }

    /**
     * Permet la gestion de la data du bouton playlist
     * @param context Context
     */
    fun onPlaylistIconClicked(context: Context) {
        // Reads PlayerManager and negates it: a podcast now in the playlist gives false and is
        // removed, one not in it gives true and is added.
        isPodcastInPlaylist.value = !checkPodcastInPlaylist()
        if (isPodcastInPlaylist.value!!) {
            addToPlaylist(context)
        } else {
            removeFromPlaylist(context)
        }
        // Tells the screen to rebuild its menu, since getMenuSettings reads the flag just changed.
        updateMenuSettings.value = true
    }

    fun onUserDidRatePodcast(note: Double) {
        // Only opens the rating dialog; saving happens in onNotationDone.
        displayNotationDialog.value = note
    }

    fun onNotationDone(note: Double, context: Context) {
        viewModelScope.launch {
            // The rating is saved on Dispatchers.IO.
            withContext(Dispatchers.IO) {
                saveNotation(this@PodcastViewModel, context, note)
            }
        }
    }

    /**
     * After a sync, the parent's handling runs on the main thread, then the podcast is reloaded
     * from the database so the average note shown is refreshed.
     */
    override fun onSyncSuccess(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            super.onSyncSuccess(context)
            showNotationSnackbar.value = true
            val savedPodcast = podcastRepository.getByServerId(podcast.serverId!!)
            // The !! throws if the synced podcast is not found locally by its server id.
            podcast = savedPodcast!!
            setPodcastNote()
        }
    }
}
