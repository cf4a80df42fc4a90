/*
 * Keeps one MediaPlayer and the podcast it plays in step with PlayerManager's shared state: the
 * position on each tick, the playing flag and the saved time. Commands and the tick run on the
 * main looper. play builds a new player and prepares it asynchronously, and its prepared listener
 * calls resume, which seeks to the saved time, checks the free limit and starts the one-second
 * tick. A listen is counted only when that start succeeds. pause, a switch to another podcast and
 * onDestroy save the time, while completion asks PlayerManager for the next podcast.
 */
package com.dradedor.knowminut.services

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.dradedor.bleu122utils.entities.ObjectToPush
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.bleu122utils.utils.NetworkUtils
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Ecoutepro
import com.dradedor.knowminut.databases.entities.NbNouvellesEcoutesMobile
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.PodcastLocalData
import com.dradedor.knowminut.managers.PlayerManager

/**
 * Plays PlayerManager's current podcast with MediaPlayer, driven by messages.
 * Client -> service: 1 register, 2 unregister, 4 play the current podcast, 5/6 +/-15 s, 7 pause,
 * 8 resume, 10/11/12 speed x1/x1.5/x2, 13 seek to PlayerManager.newTime.
 * Service -> clients: 3 every second, 4 new podcast, 7 paused, 8 resumed, 9 no connection,
 * 14 free version limit reached.
 */
class PlayerService : Service() {

    /**
     * Messengers registered with code 1, and sendToClients writes to each of them.
     */
    private val clients = ArrayList<Messenger>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until the first play, and released before each replacement and in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The podcast whose time pause and onDestroy save; play compares it by identity to save the
     * previous one on a switch.
     */
    private var playingPodcast: PlayerManager.PlayingPodcast? = null
    /**
     * Set only by the prepared listener, and cleared while a new player is built, on error and
     * when play finds no source; seekTo, setSpeed and pause leave the player alone while it is
     * false.
     */
    private var isPrepared = false

    /**
     * Its Handler uses the main looper, so commands run one at a time in arrival order.
     */
    private val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> clients.add(msg.replyTo)
                2 -> clients.remove(msg.replyTo)
                4 -> play()
                // Adds 15000 ms, and seekTo clamps the result: at 50 s of a 60 s podcast the
                // target 65000 becomes 60000. The value is null when there is no player, and
                // seekTo ignores it.
                5 -> seekTo(mediaPlayer?.currentPosition?.plus(15000))
                // Subtracts 15000 ms, so at 10 s the target -5000 is clamped to 0.
                6 -> seekTo(mediaPlayer?.currentPosition?.minus(15000))
                7 -> pause()
                8 -> resume()
                10 -> setSpeed(1f)
                11 -> setSpeed(1.5f)
                12 -> setSpeed(2f)
                // newTime times 1000, because MediaPlayer seeks in milliseconds.
                13 -> seekTo(PlayerManager.getInstance().newTime * 1000)
                else -> super.handleMessage(msg)
            }
        }
    })

    //Every second: position into PlayerManager, pro limit, then durations to the clients
    private val tick = object : Runnable {
        override fun run() {
            // Only resume posts the tick, after start, so mediaPlayer is set here; both positions
            // are in milliseconds.
            PlayerManager.getInstance().onTick(mediaPlayer!!.duration, mediaPlayer!!.currentPosition)
            // Once isAvailable fails it pauses playback and the tick is not posted again, which
            // ends the loop.
            if (isAvailable()) {
                sendToClients(3)
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    override fun onDestroy() {
        // Stops the tick first so it cannot run against a released player.
        handler.removeCallbacks(tick)
        PlayerManager.getInstance().savePodcastTime(applicationContext, playingPodcast)
        mediaPlayer?.release()
        super.onDestroy()
    }

    /**
     * Starts PlayerManager's current podcast: the downloaded file if there is one, else its audioUrl,
     * which needs a connection.
     */
    private fun play() {
        // With nothing to play, the current player is left as it is.
        val podcastToPlay = PlayerManager.getInstance().getNextPodcastToPlay() ?: return
        val file = podcastToPlay.podcast.getDownloadedFile(this)
        // With no downloaded file and no network, the current player is paused and marked
        // unprepared, so a later resume (code 8) goes through play again instead of starting the
        // old player.
        if (!file.exists() && !NetworkUtils.isNetworkAvailable(this)) {
            pause()
            isPrepared = false
            sendToClients(9)
            return
        }
        handler.removeCallbacks(tick)
        // The previous podcast's time is saved only when a different PlayingPodcast object
        // replaces it.
        if (playingPodcast != null && playingPodcast !== podcastToPlay)
            PlayerManager.getInstance().savePodcastTime(applicationContext, playingPodcast)
        playingPodcast = podcastToPlay
        // Cleared before the new player exists, so seek and speed commands are ignored until it is
        // prepared.
        isPrepared = false
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            // A downloaded file is used before audioUrl.
            setDataSource(if (file.exists()) file.absolutePath else podcastToPlay.podcast.audioUrl)
            setOnPreparedListener {
                isPrepared = true
                // resume seeks to the saved time and checks availability, and the listen is
                // counted only if playback started. Clients get code 4 either way.
                if (resume()) countListen(podcastToPlay.podcast)
                sendToClients(4)
            }
            setOnCompletionListener { onCompletion() }
            // Without this, a playback error would end the podcast through onCompletion
            setOnErrorListener { _, _, _ ->
                handler.removeCallbacks(tick)
                // Left unprepared, so the next resume rebuilds the player through play.
                isPrepared = false
                PlayerManager.getInstance().setIsPlaying(false)
                sendToClients(7)
                true
            }
            // Asynchronous preparation keeps a streamed audioUrl from blocking the main thread,
            // and the prepared listener continues from there.
            prepareAsync()
        }
    }

    /**
     * Resumes at PlayerManager's position when the podcast is prepared, else starts it.
     */
    private fun resume(): Boolean {
        // An unprepared player is rebuilt, and false tells a caller that nothing has started yet.
        if (!isPrepared) {
            play()
            return false
        }
        // timeSpent is multiplied by 1000 into milliseconds, so 42 gives 42000.
        mediaPlayer!!.seekTo((playingPodcast!!.timeSpent * 1000).toInt())
        // A podcast already past the free limit is paused instead of started, and isAvailable
        // sends code 14.
        if (!isAvailable()) return false
        mediaPlayer!!.start()
        // The speed is set again after start only when it differs from 1.
        if (PlayerManager.getInstance().lastSpeed != 1f) setSpeed(PlayerManager.getInstance().lastSpeed)
        PlayerManager.getInstance().setIsPlaying(true)
        // Removing before posting keeps a single tick chain even when resume runs twice.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
        sendToClients(8)
        return true
    }

    private fun pause() {
        handler.removeCallbacks(tick)
        // The player is paused only when it is prepared and playing; otherwise only the playing
        // flag and the saved time change.
        if (isPrepared && mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
        PlayerManager.getInstance().setIsPlaying(false)
        PlayerManager.getInstance().savePodcastTime(applicationContext, playingPodcast)
        sendToClients(7)
    }

    /**
     * A pro podcast stops at 20 % for a user with neither a subscription nor a promo code.
     */
    private fun isAvailable(): Boolean {
        // Called only from the tick and from resume, where mediaPlayer is already set; positions
        // are in milliseconds.
        if (PlayerManager.getInstance().checkForPodcastAvailability(
                this,
                mediaPlayer!!.duration,
                mediaPlayer!!.currentPosition
            )
        ) return true
        pause()
        sendToClients(14)
        return false
    }

    private fun seekTo(position: Int?) {
        if (isPrepared && position != null)
            // Clamped to the range 0 to duration.
            mediaPlayer!!.seekTo(position.coerceIn(0, mediaPlayer!!.duration))
    }

    private fun setSpeed(speed: Float) {
        // PlaybackParams exists from API 23 (M), so on older devices the speed commands do
        // nothing.
        if (isPrepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mediaPlayer!!.playbackParams = PlaybackParams().setSpeed(speed)
    }

    /**
     * PlayerManager moves on to the next podcast of the playlist, which is started if there is one.
     */
    private fun onCompletion() {
        handler.removeCallbacks(tick)
        // Runs before getNextPodcastToPlay is asked, so the answer reflects the finished podcast.
        PlayerManager.getInstance().onPodcastFinished(applicationContext)
        if (PlayerManager.getInstance().getNextPodcastToPlay() != null) {
            play()
        } else {
            PlayerManager.getInstance().setFinished()
            // Clients get code 4 here too, after setFinished.
            sendToClients(4)
        }
    }

    /**
     * Counts a listen: new listens (and a pro listen) queued for the server, and the podcast's local
     * data.
     */
    private fun countListen(podcast: Podcast) {
        val database = Injection.injectAppDatabase(this)
        val now = System.currentTimeMillis()
        val nbNouvellesEcoutesDao = database.nbnouvellesecoutesmobileDao()
        // serverId!! throws for a podcast without a server id.
        val nbNouvellesEcoutes = nbNouvellesEcoutesDao.getByPodcastId(podcast.serverId!!)
        if (nbNouvellesEcoutes != null) {
            //Already queued for the server: only the count grows
            nbNouvellesEcoutes.nbNouvellesEcoutes = nbNouvellesEcoutes.nbNouvellesEcoutes!! + 1
            nbNouvellesEcoutes.lastModifDate = now
            nbNouvellesEcoutesDao.update(nbNouvellesEcoutes)
        } else {
            val entity = NbNouvellesEcoutesMobile().apply {
                podcastId = podcast.serverId
                this.nbNouvellesEcoutes = 1
                lastModifDate = now
            }
            // insert returns the new row id, and pushLater queues it.
            pushLater(entity, nbNouvellesEcoutesDao.insert(entity))
        }
        // A null isPro counts as not pro.
        if (podcast.isPro == true) {
            val ecoutepro = Ecoutepro().apply {
                podcastId = podcast.serverId
                creationDate = now
                lastModifDate = now
            }
            pushLater(ecoutepro, database.ecouteproDao().insert(ecoutepro))
        }
        val localDataRepository = Injection.injectPodcastLocalDataRepository(this)
        val localData = localDataRepository.getDataOfPodcast(podcast.serverId!!)
            ?: PodcastLocalData().apply { podcastId = podcast.serverId }
        localData.isListened = true
        // A null count counts as 0, so the first listen gives 1.
        localData.nbEcoute = (localData.nbEcoute ?: 0L) + 1
        localData.lastTimeEcoute = now
        // A null id means the record was never saved, so it is inserted; otherwise it is updated.
        if (localData.id == null) localDataRepository.save(localData) else localDataRepository.update(localData)
    }

    private fun pushLater(entity: SynchronizableEntity, id: Long) {
        // Queues the table name, the row id and the operation ADD.
        Injection.injectObjectToPushDao(this).saveObjectToPush(ObjectToPush(entity.getTableName(), id, "ADD"))
    }

    private fun sendToClients(messageCode: Int) {
        // Each client gets its own Message taken from the shared pool.
        clients.forEach { it.send(Message.obtain(null, messageCode)) }
    }
}
