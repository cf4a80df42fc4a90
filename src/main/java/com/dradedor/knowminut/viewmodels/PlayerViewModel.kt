/*
 * Backs the podcast player screen. It mirrors PlayerManager's singleton playback state into
 * LiveData for the views, talks to PlayerService through a pair of bound Messengers, and looks up
 * the playing podcast's podcaster, subcategory and category from the repositories. init must run
 * before anything else: it injects the repositories, registers this object as PlayerManager's
 * listener and loads the current podcast. doBindService then creates a main-looper handler that
 * turns service replies into UI updates. User actions send integer codes back through
 * sendMessageToService. Nullable function callbacks let the screen react to dialogs, downloads and
 * connection changes.
 */
package com.dradedor.knowminut.viewmodels

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.ClipDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dradedor.knowminut.R
import com.dradedor.knowminut.activities.PodcasteurActivity
import com.dradedor.knowminut.activities.SignalementActivity
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databases.repositories.CategorieRepository
import com.dradedor.knowminut.databases.repositories.PodcastRepository
import com.dradedor.knowminut.databases.repositories.PodcasteurRepository
import com.dradedor.knowminut.databases.repositories.SouscategorieRepository
import com.dradedor.knowminut.enums.PodcastCategory
import com.dradedor.knowminut.managers.PlayerManager
import com.dradedor.knowminut.managers.PlayerManager.PlayerManagerListener
import com.dradedor.knowminut.managers.PlayerManager.PlayingPodcast
import com.dradedor.knowminut.services.PlayerService
import com.dradedor.knowminut.utils.ImageLoaderUtils
import com.dradedor.knowminut.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PlayerManager calls back into this class as its listener, through onPlaylistUpdated,
 * onPodcastFinished and onSpeedButtonClicked. Playback state itself stays in PlayerManager; this
 * class reads it and re-publishes it.
 */
class PlayerViewModel : ViewModel(), PlayerManagerListener {

    /**
     * All four repositories are lateinit and assigned only in init, so any lookup before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var podcastRepository: PodcastRepository
    lateinit var podcasteurRepository: PodcasteurRepository
    lateinit var sousCategorieRepository: SouscategorieRepository
    lateinit var categorieRepository: CategorieRepository

    val categorieNom = MutableLiveData<String>()

    val sousCategorie = MutableLiveData<Souscategorie>()

    val podcasteur = MutableLiveData<Podcasteur>()

    /**
     * Local copy of the playback speed, cycled 1 → 1.5 → 2 → 1 by onSpeedButtonClicked and copied
     * into PlayerManager.lastSpeed after each change.
     */
    private var lastSpeed = 1f
    var lastSpeedText = MutableLiveData<String>()

    /**
     * Null when nothing is left to play. setPodcastImage and onReportClicked dereference or
     * require it, so callers must check it first.
     */
    val playingPodcast = MutableLiveData<PlayingPodcast>()

    /**
     * Replaced wholesale from PlayerManager.playlist by setNextPodcastToPlay and
     * onPlaylistUpdated. setColors reads it to decide whether the next arrow is themed.
     */
    private val _playList = MutableLiveData<List<Podcast>>()
    val playList: LiveData<List<Podcast>>
        get() = _playList

    /**
     * These hold drawable or color resource ids. They are written only by setColors, plus
     * getPlayButtonImage for the play button, so views observe ids rather than images.
     */
    var playButton = MutableLiveData<Int>()
    val previousArrow = MutableLiveData<Int>()
    val previous15Arrow = MutableLiveData<Int>()
    val nextArrow = MutableLiveData<Int>()
    val next15Arrow = MutableLiveData<Int>()
    val mainColorId = MutableLiveData<Int>()
    val iconId = MutableLiveData<Int>()
    val lightColorId = MutableLiveData<Int>()
    val audioWave = MutableLiveData<Int>()
    val audioWaveProgression = MutableLiveData<Int>()

    /**
     * Set to true whenever a podcast is loaded or a fresh play request is sent. It is set to false
     * by updateDurations when the service reports progress.
     */
    var shouldUpdateUi = true

    /**
     * Our own Messenger. It is attached as replyTo on every outgoing message so the service can
     * answer to the handler built in createMessengerForService.
     */
    private var serviceIncomingMessage: Messenger? = null
    private var serviceConnection: ServiceConnection? = null
    /**
     * The service's Messenger. It is non-null only between onServiceConnected and
     * onServiceDisconnected, and sends made while it is null are skipped.
     */
    private var playerService: Messenger? = null
    /**
     * Guards against a second bind or an unbind without a bind. It becomes true as soon as
     * bindService is called, before the connection callback arrives.
     */
    var isBoundToService = false
    /**
     * Each callback is optional and is invoked only when the screen has assigned it.
     */
    var onPodcastDataRetrieved: (() -> Unit)? = null
    var onDownloadStarted: (() -> Unit)? = null
    var onDownloadFinished: ((Boolean) -> Unit)? = null
    var onDownloadRemoved: ((Boolean) -> Unit)? = null
    var displayRemoveDownloadDialog: (() -> Unit)? = null
    var displayNoConnectionDialog: (() -> Unit)? = null
    var isConnectedToService: ((Boolean) -> Unit)? = null

    /**
     * This class only reads this value. While it is null, setColors and getPlayButtonImage fall
     * back to the gray resources.
     */
    var podcastCategory: PodcastCategory? = null

    /**
     * Set to true through manageLimitProReached; nothing in this class sets it back to false.
     */
    val showPodcastUnavailableMessage = MutableLiveData(false)

    /*
    PUBLIC METHODS
     */

    fun init(context: Context) {
        // The repositories are injected first because setNextPodcastToPlay, called last, launches
        // lookups that use them.
        podcastRepository = Injection.injectPodcastRepository(context)
        sousCategorieRepository = Injection.injectSouscategorieRepository(context)
        categorieRepository = Injection.injectCategorieRepository(context)
        podcasteurRepository = Injection.injectPodcasteurRepository(context)
        // Initial label for the speed button; the speed itself starts at 1f.
        lastSpeedText.setValue("x 1")
        //The player manager notifies this view model of playlist and playback changes
        PlayerManager.getInstance().listener = this
        // Loads whatever PlayerManager currently holds, so a reopened screen shows the podcast
        // already in progress.
        setNextPodcastToPlay()
    }

    /**
     * Cancelling the scope stops any repository lookups or downloads still running in launched
     * coroutines.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * The playlist is refreshed synchronously. The podcaster and category data arrive later from a
     * coroutine, so observers may see the new playlist before the new podcast details.
     */
    fun setNextPodcastToPlay(popNextPodcast: Boolean = true) {
        shouldUpdateUi = true
        // Throughout this class, getNextPodcastToPlay is treated as the podcast currently loaded
        // in the player.
        val nextPodcastToPlay = PlayerManager.getInstance().getNextPodcastToPlay()
        _playList.value = PlayerManager.getInstance().playlist
        if (nextPodcastToPlay != null) {
            // The subcategory must be fetched before the category because the category id comes
            // from it. A podcast with a null podcasteurId or sousCategorieId throws inside this
            // coroutine.
            viewModelScope.launch {
                val podcasteur = getPodcasteur(nextPodcastToPlay.podcast.podcasteurId!!)
                val sousCategorie = getSousCategorie(nextPodcastToPlay.podcast.sousCategorieId!!)
                val categorie = getCategorie(sousCategorie.categorieId!!)
                // Results are applied on Main so the LiveData updates inside happen on the UI
                // thread.
                withContext(Dispatchers.Main)
                {
                    setNextPodcastToPlayData(
                        categorie,
                        sousCategorie,
                        podcasteur,
                        nextPodcastToPlay
                    )
                }
            }
        } else {
            // Nothing is left to play. PlayerManager is marked finished and every detail LiveData
            // is cleared with postValue. Those clears are queued, so onPodcastDataRetrieved may
            // run before observers see the nulls. setColors then takes its gray branch because
            // there is no next podcast.
            PlayerManager.getInstance().setFinished()
            playingPodcast.postValue(null)
            podcasteur.postValue(null)
            categorieNom.postValue(null)
            sousCategorie.postValue(null)
            onPodcastDataRetrieved?.invoke()
            setColors()
        }
    }

    /**
     * Récupère un Podcasteur par son id serveur
     */
    suspend fun getPodcasteur(podcasteurId: Long): Podcasteur = coroutineScope {
        // The async result is awaited immediately, so the lookup runs on Default while the caller
        // simply suspends. The cast throws if the repository finds no podcaster for that server
        // id.
        withContext(Dispatchers.Default) {
            val podcasteur = async {
                podcasteurRepository.getByServerId(podcasteurId) as Podcasteur
            }
            podcasteur.await()
        }
    }

    /**
     * Récupère une SousCategorie par son id serveur
     */
    suspend fun getSousCategorie(sousCategorieId: Long): Souscategorie = coroutineScope {
        // Same pattern as getPodcasteur. The cast throws if no subcategory matches the id.
        withContext(Dispatchers.Default) {
            val souscategorie = async {
                sousCategorieRepository.getByServerId(sousCategorieId) as Souscategorie
            }
            souscategorie.await()
        }
    }

    /**
     * Récupère une Categorie par son id serveur
     */
    suspend fun getCategorie(categorieId: Long): Categorie = coroutineScope {
        // Same pattern again. The cast throws if no category matches the id.
        withContext(Dispatchers.Default) {
            val categorie = async {
                categorieRepository.getByServerId(categorieId) as Categorie
            }
            categorie.await()
        }
    }

    /**
     * Renvoie la catégorie depuis le dispatcher Default
     */
    suspend fun getPlayListPodcastCategory(categorie: Categorie): Categorie = withContext(Dispatchers.Default) {
        categorie
    }

    /**
     * Resolves a podcast to its category in two sequential lookups: podcast → subcategory →
     * category. A null sousCategorieId or categorieId throws.
     */
    suspend fun getPlayListPodcastCategory(podcast: Podcast): Categorie {
        val sousCategorie = getSousCategorie(podcast.sousCategorieId!!)
        val categorie = getCategorie(sousCategorie.categorieId!!)
        return coroutineScope {
            getPlayListPodcastCategory(categorie)
        }
    }

    /**
     * The downloaded variant of the menu is chosen only when a podcast is loaded and its file is
     * already on the device. With no podcast, the regular menu is returned.
     */
    fun getMenuSettings(context: Context): Int {
        return if (playingPodcast.value != null && playingPodcast.value!!.podcast.isDownloaded(
                context
            )
        )
            R.menu.menu_settings_player_downloaded
        else
            R.menu.menu_settings_player
    }

    /**
     * Requires playingPodcast to be non-null. The bitmap is taken from whatever drawable the view
     * holds when displayImage returns. If the view has no drawable yet, the podcast's bitmap is
     * left unchanged.
     */
    fun setPodcastImage(activity: Activity, ivPodcastImage: ImageView) {
        if (playingPodcast.value!!.podcast.imageUrl != null) {
            ImageLoaderUtils.getInstance(activity).displayImage(
                activity,
                playingPodcast.value!!.podcast.imageUrl!!,
                ivPodcastImage
            )
            if (ivPodcastImage.drawable != null)
                playingPodcast.value!!.podcast.bitmap = ivPodcastImage.drawable!!.toBitmap()
        }
    }

    /**
     * Example: podcastCategory is set, previousPlayedPodcast has one entry and the playlist is
     * empty. The previous arrow then gets the themed image, while the next arrow stays on the
     * plain resource. The gray branch leaves iconId and audioWaveProgression at their last values.
     */
    fun setColors() {
        if (podcastCategory != null && PlayerManager.getInstance().getNextPodcastToPlay() != null) {
            previous15Arrow.value = podcastCategory!!.getPlayerPrevious15Image()
            next15Arrow.value = podcastCategory!!.getPlayerNext15Image()
            mainColorId.value = podcastCategory!!.mainColor
            iconId.value = podcastCategory!!.icon
            lightColorId.value = podcastCategory!!.lightColor
            audioWave.value = podcastCategory!!.getAudioWaveImage()
            audioWaveProgression.value = podcastCategory!!.getAudioWaveClipImageProgression()
            playButton.value = getPlayButtonImage()
            if (PlayerManager.getInstance().previousPlayedPodcast.size > 0)
                previousArrow.value = podcastCategory!!.getPlayerPlayPreviousImage()
            else
                previousArrow.value = R.drawable.ic_arrowpreviouspodcast
            if (playList.value != null && playList.value!!.isNotEmpty())
                nextArrow.value = podcastCategory!!.getPlayerNextImage()
            else
                nextArrow.value = R.drawable.ic_arrownextpodcast
        } else {
            previousArrow.value = R.drawable.ic_arrowpreviouspodcast
            previous15Arrow.value = R.drawable.ic_backarrow15
            nextArrow.value = R.drawable.ic_arrownextpodcast
            next15Arrow.value = R.drawable.ic_nextarrow15
            mainColorId.value = R.color.grayText
            lightColorId.value = R.color.grayText
            audioWave.value = R.drawable.ic_audiowave
            playButton.value = R.drawable.ic_play_podcast_gray
        }
    }

    /**
     * Posted to Main so it can be called from any thread, including the service handler and
     * changePodcastTime.
     */
    private fun manageLimitProReached() {
        viewModelScope.launch(Dispatchers.Main) {
            showPodcastUnavailableMessage.value = true
        }
    }

    private fun checkIfPlaying(): Boolean {
        return PlayerManager.getInstance().isPlaying
    }

    /*
    ////////////////////////////
    SERVICE RELATED
    ////////////////////////////
     */
    fun doBindService(context: Context) {
        if (!isBoundToService) {
            createMessengerForService()
            if (serviceConnection != null) {
                val playerServiceIntent = Intent(context, PlayerService::class.java)
                context.bindService(
                    playerServiceIntent, serviceConnection!!,
                    Context.BIND_AUTO_CREATE
                )
                isBoundToService = true
            }
        }
    }

    /**
     * The service is unbound first, then code 2 is sent with our replyTo. The send uses the
     * still-held playerService reference, because a normal unbind does not trigger
     * onServiceDisconnected. If unbindService throws, isBoundToService stays true.
     */
    fun doUnbindService(context: Context) {
        if (isBoundToService) {
            // If we have received the service, and hence registered with
            // it, then now is the time to unregister.
            try {
                if (serviceConnection != null) {
                    context.unbindService(serviceConnection!!)
                    isBoundToService = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (playerService != null) {
                try {
                    // 2: unregister this client from the service
                    val msg = Message.obtain(null, 2)
                    msg.replyTo = serviceIncomingMessage
                    playerService!!.send(msg)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * The handler runs on the main looper, so its LiveData writes and callbacks execute on the UI
     * thread. Codes are handled as follows: 3 refreshes progress, 4 reloads the podcast, 7 and 8
     * redraw the play button from PlayerManager.isPlaying, 9 shows the no-connection dialog, and
     * 14 shows the unavailable message. Any other code goes to the default Handler.
     */
    private fun createMessengerForService() {
        val mainLooper = Looper.getMainLooper()
        serviceIncomingMessage = Messenger(object : Handler(mainLooper) {
            override fun handleMessage(inputMessage: Message) {
                // Message codes sent back by the player service
                when (inputMessage.what) {
                    3 -> updateDurations()
                    4 -> setNextPodcastToPlay(false)
                    7 -> playButton.value =
                        getPlayButtonImage()
                    8 -> playButton.value =
                        getPlayButtonImage()
                    9 -> {
                        if (displayNoConnectionDialog != null)
                            displayNoConnectionDialog!!.invoke()
                    }

                    14 -> {
                        manageLimitProReached()
                    }

                    else -> super.handleMessage(inputMessage)
                }
            }
        })
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
                // This is called when the connection with the service has been
                // established, giving us the object we can use to
                // interact with the service.  We are communicating with the
                // service using a Messenger, so here we get a client-side
                // representation of that from the raw IBinder object.
                playerService = Messenger(iBinder)
                // Because sendMessageToService sets replyTo, the code 1 message sent next
                // registers the handler above with the service.
                Log.d("PlayerViewModel", "Connected from service")

                // We want to monitor the service for as long as we are connected to it.
                sendMessageToService(1)
                if (isConnectedToService != null)
                    isConnectedToService!!.invoke(true);
            }

            override fun onServiceDisconnected(className: ComponentName) {
                // This is called when the connection with the service has been
                // unexpectedly disconnected, i.e. the process has crashed.
                playerService = null
                if (isConnectedToService != null)
                    isConnectedToService!!.invoke(false)
                Log.d("PlayerViewModel", "Disconnected from service")
            }
        }
    }

    /**
     * Each message carries only its what code plus replyTo. When no service is connected, nothing
     * is sent and no error is raised.
     */
    private fun sendMessageToService(messageCode: Int) {
        try {
            val message = Message.obtain(null, messageCode)
            message.replyTo = serviceIncomingMessage
            if (playerService != null) playerService!!.send(message)
        } catch (e: RemoteException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /*
    PLAYER OPERATION METHODS
     */

    fun onPlayButtonClicked(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.Main)
            {
                playButtonClicked()
            }
            withContext(Dispatchers.IO)
            {
                checkPlayable(context)
            }
        }
    }

    /**
     * There are three states. While playing, code 7 is sent and isPlaying is cleared at once, so
     * the button flips without waiting for the service. While paused, code 8 is sent and isPlaying
     * is set. Otherwise nothing has started yet, so code 4 asks the service to load the podcast.
     */
    fun managePlay() {
        val isPlaying = PlayerManager.getInstance().isPlaying
        val onPause = PlayerManager.getInstance().isOnPause
        if (isPlaying) {
            //If it is playing we want to pause the service
            sendMessageToService(7)
            PlayerManager.getInstance().setIsPlaying(false)
            playButton.value = getPlayButtonImage()
        } else if (onPause) {
            //When the service is prepared, it's still on pause, the play should resume through the service
            sendMessageToService(8)
            PlayerManager.getInstance().setIsPlaying(true)
            playButton.value = getPlayButtonImage()
        } else {
            shouldUpdateUi = true
            sendMessageToService(4)
        }
    }

    /**
     * Shows the pause image while playing and the play image otherwise. With no category it shows
     * the gray play image.
     */
    private fun getPlayButtonImage(): Int {
        return if (podcastCategory != null) {
            if (PlayerManager.getInstance().isPlaying)
                podcastCategory!!.getPlayerPlayButtonPauseImage()
            else
                podcastCategory!!.getPlayerPlayButtonImage()
        } else
            R.drawable.ic_play_podcast_gray
    }

    /**
     * Code 4 is sent and the view model reloads. Afterwards PlayerManager must hold a podcast,
     * because of the !!. If that podcast has a saved position, playback resumes from it: for
     * example, lastTime 120 sets newTime to 120 before onSeekBarClicked.
     */
    fun onPreviousPodcastClicked(view: View) {
        if (PlayerManager.getInstance().getPreviousPodcast() != null) {
            sendMessageToService(4)
            setNextPodcastToPlay()
            val lastPodcast = PlayerManager.getInstance().getNextPodcastToPlay()!!
            if (lastPodcast.podcast.lastTime > 0) {
                PlayerManager.getInstance().newTime = lastPodcast.podcast.lastTime
                PlayerManager.getInstance().onSeekBarClicked()
                playButton.value = getPlayButtonImage()
            }
        }
    }

    /**
     * Mirrors onPreviousPodcastClicked, but is guarded by getNextPodcastInList. It also restores
     * the saved lastTime of the podcast that becomes current.
     */
    fun onNextPodcastClicked(view: View) {
        if (PlayerManager.getInstance().getNextPodcastInList() != null) {
            sendMessageToService(4)
            setNextPodcastToPlay()
            val lastPodcast = PlayerManager.getInstance().getNextPodcastToPlay()!!
            if (lastPodcast.podcast.lastTime > 0) {
                PlayerManager.getInstance().newTime = lastPodcast.podcast.lastTime
                PlayerManager.getInstance().onSeekBarClicked()
                playButton.value = getPlayButtonImage()
            }
        }
    }

    /**
     * Code 5 goes to the service while PlayerManager shifts its own time. The re-posted podcast
     * then lets observers redraw at the new position.
     */
    fun onNext15Clicked(view: View) {
        if (playingPodcast.value != null) {
            sendMessageToService(5)
            PlayerManager.getInstance().onNext15Clicked()
            playingPodcast.postValue(PlayerManager.getInstance().getNextPodcastToPlay())
        }
    }

    /**
     * Counterpart of onNext15Clicked, using code 6 and PlayerManager.onPrevious15Clicked.
     */
    fun onPrevious15Clicked(view: View) {
        if (playingPodcast.value != null) {
            sendMessageToService(6)
            PlayerManager.getInstance().onPrevious15Clicked()
            playingPodcast.postValue(PlayerManager.getInstance().getNextPodcastToPlay())
        }
    }

    /**
     * Requires podcasteur to be loaded, because of the !!. The category extra may be null.
     */
    fun onPodcasteurClicked(view: View) {
        val podcasteurActivityIntent = Intent(view.context, PodcasteurActivity::class.java)
        podcasteurActivityIntent.putExtra("arg_podcasteur", podcasteur.value!! as Serializable)
        podcasteurActivityIntent.putExtra("arg_podcast_category", podcastCategory as Serializable?)
        view.context.startActivity(podcasteurActivityIntent)
    }

    /*
    ////////////////////////////
    SERVICE MESSAGES CALLBACK METHODS
    ////////////////////////////
     */

    private fun updateDurations() {
        // Runs for service code 3. Re-posting the current podcast lets time and progress observers
        // redraw; when there is no podcast, the update is skipped.
        shouldUpdateUi = false
        val currentlyPlayingPodcast = PlayerManager.getInstance().getNextPodcastToPlay()
        if (currentlyPlayingPodcast != null)
            playingPodcast.postValue(currentlyPlayingPodcast)
    }

    /**
     * The input is in seconds. For example, 3725 gives 1 h, 2 min, 5 s → "01:02:05", while 75
     * gives "01:15". The hours field is dropped when it is zero.
     */
    fun getDurationText(duree: Long): String {
        val heures = duree / 3600
        val heuresText = if (heures < 10) "0$heures" else heures.toString()
        val minutes = duree / 60 % 60
        val minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
        val secondes = duree % 60
        val secondesText = if (secondes < 10) "0$secondes" else secondes.toString()
        return if (heures > 0) "$heuresText:$minutesText:$secondesText" else "$minutesText:$secondesText"
    }

    /**
     * The work is posted to the view's queue, so it reads playingPodcast when it runs rather than
     * when it is called. The drawable must be a ClipDrawable. Example: timeSpent 50 with duree 200
     * gives level 2500. The seek bar uses the same unit as duree and timeSpent.
     */
    fun updateProgressBar(progressBar: ImageView?, seekBar: SeekBar) {
        progressBar?.post(Runnable {
            val progressDrawable = progressBar.drawable
            val playingPodcast = this.playingPodcast.value ?: return@Runnable

            if (progressDrawable != null) {
                val duration: Long = playingPodcast.podcast.duree
                val timeSpent: Float = playingPodcast.timeSpent
                // ClipDrawable levels range from 0 to 10000
                val progressPosition = (10000 * timeSpent / duration).toInt()
                (progressDrawable as ClipDrawable).level = progressPosition
                seekBar.max = duration.toInt()
                seekBar.progress = timeSpent.toInt()
            }
        })
    }

    /*
    PLAYER MANAGER CALLBACK
     */
    override fun onPlaylistUpdated() {
        // Uses setValue, so PlayerManager must call this on the main thread.
        _playList.setValue(PlayerManager.getInstance().playlist)
    }

    /**
     * The context is not used. The next podcast is simply reloaded as the current one.
     */
    override fun onPodcastFinished(applicationContext: Context) {
        setNextPodcastToPlay()
    }

    /**
     * Acts only while a podcast is playing. Example: at 1.5 the speed becomes 2, the label becomes
     * "x2", and code 12 is sent. Any value other than 1 or 1.5 wraps back to 1 and sends code 10.
     */
    override fun onSpeedButtonClicked() {
        if (checkIfPlaying() && playingPodcast.value != null) {
            when (lastSpeed) {
                1f -> {
                    lastSpeed = 1.5f
                    lastSpeedText.value = "x1.5"
                    sendMessageToService(11)
                }

                1.5f -> {
                    lastSpeed = 2f
                    lastSpeedText.value = "x2"
                    sendMessageToService(12)
                }

                else -> {
                    lastSpeed = 1f
                    lastSpeedText.value = "x1"
                    sendMessageToService(10)
                }
            }
            PlayerManager.getInstance().lastSpeed = lastSpeed
            playingPodcast.postValue(PlayerManager.getInstance().getNextPodcastToPlay())
        }
    }

    /**
     * The change is saved locally right away. Any refresh of the list is left to PlayerManager's
     * onPlaylistUpdated callback.
     */
    fun onRemovePodcastFromPlaylist(podcast: Podcast, context: Context) {
        PlayerManager.getInstance().removeFromPlaylist(podcast)
        PlayerManager.getInstance().saveLocalPlaylist(context)
    }

    /**
     * A downloaded podcast asks the screen to confirm removal. Otherwise onDownloadStarted fires
     * synchronously before the download coroutine starts.
     */
    fun onDownloadClicked(context: Context) {
        if (playingPodcast.value?.podcast != null) {
            if (playingPodcast.value!!.podcast.isDownloaded(context)) {
                if (displayRemoveDownloadDialog != null)
                    displayRemoveDownloadDialog!!.invoke()
            } else {
                if (onDownloadStarted != null)
                    onDownloadStarted!!.invoke()
                viewModelScope.launch {
                    downloadClicked(context)
                }
            }
        }
    }

    /**
     * Does nothing when no podcast is loaded.
     */
    fun onShareClicked(activity: Activity) {
        if (playingPodcast.value?.podcast != null) {
            Utils.sharePodcast(activity, playingPodcast.value?.podcast!!)
        }
    }

    /**
     * Needs both a loaded podcast and a category, because both are passed as extras to the report
     * screen.
     */
    fun onReportClicked(activity: Activity) {
        if (playingPodcast.value != null && podcastCategory != null) {
            val signalementActivityIntent = Intent(activity, SignalementActivity::class.java)
            signalementActivityIntent.putExtra(
                "arg_podcast",
                playingPodcast.value!!.podcast as Serializable
            )
            signalementActivityIntent.putExtra(
                "arg_podcast_category",
                podcastCategory as Serializable
            )
            activity.startActivity(signalementActivityIntent)
        }
    }

    /**
     * File removal runs on Default, off the UI thread.
     */
    fun removeDownload(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.Default)
            {
                removeDownloadedFile(context)
            }
        }
    }

    /**
     * Same as the playing branch of managePlay, and does nothing when not playing.
     */
    fun pausePodcast() {
        if (checkIfPlaying()) {
            //If it is playing we want to pause the player service
            sendMessageToService(7)
            PlayerManager.getInstance().setIsPlaying(false)
            playButton.value = getPlayButtonImage()
        }
    }

    /**
     * The target time is first checked against PlayerManager's availability rule. While playing,
     * code 13 asks the service to seek. While paused, the new position is stored and saved, then
     * playback starts through onPlayButtonClicked. If the target is refused, the current podcast
     * is re-emitted so observers redraw at the unchanged time, and the unavailable message is
     * shown.
     */
    fun changePodcastTime(newTime: Int, context: Context) {
        val currentlyPlayingPodcast = PlayerManager.getInstance().getNextPodcastToPlay()
        if (currentlyPlayingPodcast != null) {
            if (PlayerManager.getInstance().checkForPodcastAvailability(
                    context,
                    currentlyPlayingPodcast.podcast.duree.toInt(),
                    newTime
                )
            ) {
                PlayerManager.getInstance().newTime = newTime
                PlayerManager.getInstance().onSeekBarClicked()
                if (PlayerManager.getInstance().isPlaying) {
                    //If it is playing the service seeks to the new time
                    sendMessageToService(13)
                    PlayerManager.getInstance().setIsPlaying(true)
                } else {
                    currentlyPlayingPodcast.timeSpent = newTime.toFloat()
                    PlayerManager.getInstance().savePodcastTime(context)
                    playingPodcast.setValue(PlayerManager.getInstance().getNextPodcastToPlay())
                    onPlayButtonClicked(context)
                }
            } else {
                playingPodcast.value = currentlyPlayingPodcast
                manageLimitProReached()
            }
        }
    }

    /**
     * Transmet le résultat du téléchargement au callback onDownloadFinished, s'il est défini
     */
    internal fun notifyDownloadFinished(success: Boolean) {
        onDownloadFinished?.invoke(success)
    }
}
