package com.dradedor.knowminut.viewmodels

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.PodcastLocalData
import com.dradedor.knowminut.enums.AdjustEventEnum
import com.dradedor.knowminut.managers.PlayerManager
import com.dradedor.knowminut.services.PlayerService
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BannerPlayerViewModel : ParentViewModel(), PlayerManager.PlayerManagerListener {
    //region Variables Connection serice
    protected var playerService: Messenger? = null
    protected var serviceConnection: ServiceConnection? = null
    protected var serviceIncomingMessage: Messenger? = null
    /**
     * Indicates whether or not this view model is bound to service (podcast player)
     */
    var isBoundToService = false

    /**
     * Callback is invoked when the service (podcast player) is connected or disconnected
     */
    var isConnectedToService: ((isConnected: Boolean) -> Unit)? = null
    //endregion

    val showPlayer = MutableLiveData(false)

    var showPodcastUnavailableMessage = MutableLiveData(false)

    override fun onPlaylistUpdated() {}

    /**
     * When a podcast ends, the banner is re-evaluated so it hides if nothing is left to play.
     */
    override fun onPodcastFinished(applicationContext: Context) {
        managePlayerOnResume(applicationContext)
    }

    override fun onSpeedButtonClicked() {}

    override fun onCleared() {
        super.onCleared()

        // Canceling the coroutine scope
        viewModelScope.cancel()
    }

    //region Player manager
    /**
     * Permet de vérifier si un podcast est en cours de lecture et d'afficher le player si c'est le cas
     */
    fun managePlayerOnResume(context: Context) {
        Log.d(javaClass.simpleName, "BannerPlayer managePlayerOnResume called")

        PlayerManager.getInstance().listener = this

        // The banner is visible only while PlayerManager has a podcast queued; binding happens
        // only then.
        if (PlayerManager.getInstance().getNextPodcastToPlay() == null) {
            showPlayer.value = false
        }
        else {
            showPlayer.value = true
            doBindService(context)
        }
    }

    /**
     * Permet de gérer le clic sur le bouton favori du player
     */
    fun manageFav(context: Context) {
        PlayerManager.getInstance().getNextPodcastToPlay()?.let {
            val localRepository = Injection.injectPodcastLocalDataRepository(context)

            // Retrieve data of the podcast (create the podcast if needed), then update the favoris flag
            // If already in favoris => remove from favoris
            val data = localRepository.getDataOfPodcast(it.podcast.serverId!!)
            if (data != null) {
                // A date of -1 marks "not a favourite", the same as null; toggling writes -1 back
                // instead of clearing the field.
                if (data.dateFavori != null && data.dateFavori != -1L) {
                    data.dateFavori = -1L
                } else {
                    data.dateFavori = Calendar.getInstance().timeInMillis

                    // The add-to-favourite event is tracked only when the flag is set, never on
                    // removal.
                    Adjust.trackEvent(AdjustEvent(AdjustEventEnum.ADD_TO_FAVORITE.token))
                }

                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        localRepository.update(data)
                    }
                }
            } else {
                // No local record yet means the podcast is being added to favourites for the first
                // time, so the record starts with one listen and the current time as both last
                // listen and favourite date.
                val podcastLocalData = PodcastLocalData().apply {
                    nbEcoute = 1
                    podcastId = PlayerManager.getInstance().getNextPodcastToPlay()!!.podcast.serverId
                    lastTimeEcoute = System.currentTimeMillis()
                    dateFavori = Calendar.getInstance().timeInMillis
                }
                localRepository.save(podcastLocalData)

                Adjust.trackEvent(AdjustEvent(AdjustEventEnum.ADD_TO_FAVORITE.token))
            }
        }

        managePlayerOnResume(context)
    }
    fun managePlayPause(context: Context) {
        // When the player is neither playing nor paused (e.g. stopped), no message is sent and
        // only the banner is refreshed.
        if (PlayerManager.getInstance().isPlaying) {
            // Pause the player
            sendMessageToService(7)
            // The local playing flag is updated right away, before the service confirms, so the
            // banner shows the new state at once.
            PlayerManager.getInstance().setIsPlaying(false)
        } else if (PlayerManager.getInstance().isOnPause) {
            // Resume the player
            sendMessageToService(8)
            PlayerManager.getInstance().setIsPlaying(true)
        }
        managePlayerOnResume(context)
    }

    /**
     * Permet d'afficher un message indiquant que le limit de la version gratuite a été atteinte
     */
    private fun manageLimitProReached() {
        // Posted to the main dispatcher because this can be reached from code paths not guaranteed
        // to be on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            showPodcastUnavailableMessage.value = true
        }
    }

    //endregion

    //region PlayerService Connection
    fun doBindService(context: Context) {
        // Guards against binding twice: a second bindService with a new ServiceConnection would
        // leak the first, since createMessengerForService replaces both fields.
        if (!isBoundToService) {
            createMessengerForService(context)
            val intent = Intent(context, PlayerService::class.java)
            context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
            isBoundToService = true
        }
    }

    fun doUnbindService(context: Context) {
        // A bind still pending, or one whose service has disconnected, is unbound as well; the
        // unregister message is sent only while connected.
        if (isBoundToService) { // If bound to the player service

            // Detach our existing connection.
            try {
                // unbindService throws if the connection is not currently bound, so the exception
                // is caught and isBoundToService stays true in that case.
                if (serviceConnection != null) {
                    context.unbindService(serviceConnection!!)
                    isBoundToService = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // Unregister
                val msg = Message.obtain(null, 2)
                msg.replyTo = serviceIncomingMessage
                playerService?.send(msg)
            } catch (e: RemoteException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    protected fun createMessengerForService(context: Context) {
        // Init messenger ===========================================================
        serviceIncomingMessage = Messenger(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) { // Manage server request
                when (msg.what) {
                    // Free version limit reached
                    14 -> manageLimitProReached()
                    // Player state changed
                    4 -> managePlayerOnResume(context)
                    // Codes 4, 7 and 8 all just refresh the banner from PlayerManager; the player
                    // state itself is read there, not from the message.
                    7 -> managePlayerOnResume(context)
                    8 -> managePlayerOnResume(context)
                    else -> super.handleMessage(msg)
                }
            }
        })

        // Creating connection  ===========================================================
        serviceConnection = object : ServiceConnection {
            // The binder is only usable once this callback runs; until then playerService stays
            // null and sendMessageToService drops messages silently, so the register message (code
            // 1) is sent here rather than right after bindService.
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                playerService = Messenger(service)
                Log.d(javaClass.simpleName, "Connected from service")

                // Register to service
                sendMessageToService(1)

                isConnectedToService?.invoke(true)
            }

            override fun onServiceDisconnected(className: ComponentName) {
                playerService = null
                isConnectedToService?.invoke(false)
                Log.d(javaClass.simpleName, "Disconnected from service")
            }
        }
    }

    /**
     * Send a message without param to the player service
     * @param messageCode The code of the message related on the constants in the service
     */
    protected fun sendMessageToService(messageCode: Int) {
        try {
            val msg = Message.obtain(null, messageCode)
            msg.replyTo = serviceIncomingMessage
            // Messages sent before connection, or after disconnection, are dropped without error.
            if (playerService != null)
                playerService!!.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    //endregion


}
