/*
 * Keeps one shared player state: a forward queue (playlist), a history stack
 * (previousPlayedPodcast) and the podcast now playing, with its progress in seconds. Moving
 * forward pops the queue head and pushes the podcast that was playing onto the history. Moving
 * back pops the history and puts the current podcast back at the queue head. Progress comes from
 * onTick, the 15-second buttons and the seek bar, and is written to the podcast row in a
 * coroutine. The queue order is stored as local data rows by index, and restorePlaylist reads them
 * back.
 */
package com.dradedor.knowminut.managers

import android.content.Context
import android.util.Log

import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.PodcastLocalData
import com.dradedor.knowminut.databases.repositories.PodcastLocalDataRepository
import com.dradedor.knowminut.databases.repositories.PodcastRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * All state lives in instance fields, so every caller that goes through getInstance shares the
 * same queue, history and progress.
 */
class PlayerManager {
    /**
     * Told after queue edits and when a podcast finishes; while null, changes happen without
     * notice.
     */
    var listener: PlayerManagerListener? = null
    //new position chosen on the seek bar
    var newTime: Int = 0

    /**
     * setIsPlaying keeps isPlaying and isOnPause opposite, and setFinished clears both, so "both
     * false" tells finished apart from paused.
     */
    var isPlaying: Boolean = false
    /**
     * Only used by onTick when the player gives no duration or position.
     */
    var lastSpeed: Float = 1.0F

    /**
     * Index 0 is the next podcast to play.
     */
    var playlist: ArrayList<Podcast> = ArrayList()
    /**
     * Index 0 is the most recently left podcast; addToPreviousPodcast keeps entries unique.
     */
    var previousPlayedPodcast: ArrayList<Podcast> = ArrayList()
    var isOnPause: Boolean = true
    /**
     * Set when the queue is popped while something plays; it is the fallback for history and for
     * saveLocalPlaylist.
     */
    var lastPlayedPodcast: Podcast? = null

    /**
     * Null means nothing is selected, and getNextPodcastToPlay fills it only in that case.
     */
    private var currentPlayingPodcast:PlayingPodcast? = null
    /**
     * Without a subscription or promo code, a pro podcast plays until position/duration reaches
     * this. For example, 60 of 300 gives 0.2, which is no longer available.
     */
    private val podcastProFreeLimitRatio = 0.2f

    /**
     * savePodcastTime launches here; SupervisorJob keeps one failing save from cancelling the
     * other launched saves.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object {
        @Volatile
        private var instance: PlayerManager? = null

        // The volatile field plus the second check inside synchronized makes sure only one manager
        // is built.
        fun getInstance() =
                instance ?: synchronized(this) {
                    instance
                            ?: PlayerManager().also { instance = it }
                }
        // Later getInstance calls build a fresh, empty manager, while references already held keep
        // the old one.
        fun reset(){
            instance = null;
        }
    }

    fun setIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        this.isOnPause = !isPlaying
    }
    fun setFinished() {
        this.isPlaying = false
        this.isOnPause = false
    }
    fun isPodcastInPlaylist(podcast: Podcast) = playlist.contains(podcast)

    /**
     * Any non-negative index puts the podcast at position 0, and the default -1 appends. A podcast
     * already queued gives false and sends no notice.
     */
    fun addToPlaylist(podcast: Podcast , index: Int = -1):Boolean {
        if (!isPodcastInPlaylist(podcast)) {
            if (index >= 0) {
                playlist.add(0, podcast)
            } else {
                playlist.add(podcast)
            }
            listener?.onPlaylistUpdated()
            return true
        } else {
            return false
        }
    }

    /**
     * The listener is told even when the podcast was not in the list.
     */
    fun removeFromPlaylist(podcast: Podcast):Boolean {
        val removeFromPlaylist = playlist.remove(podcast)
        listener?.onPlaylistUpdated()
        return removeFromPlaylist
    }

    /**
     * The podcast that was playing before this pop is pushed onto the history. If nothing is
     * playing, lastPlayedPodcast is pushed again, which addToPreviousPodcast ignores
     * as a duplicate.
     */
    private fun removeFirstFromPlayList(): Podcast {
        // removeAt throws on an empty list, so callers check for emptiness first.
        val podcast = playlist.removeAt(0)
        if (currentPlayingPodcast?.podcast != null) {
            lastPlayedPodcast = currentPlayingPodcast!!.podcast
        }
        lastPlayedPodcast?.let { addToPreviousPodcast(it) }
        listener?.onPlaylistUpdated()
        return podcast
    }

    private fun removeFirstFromPrevious(): Podcast {
        // The current podcast goes back to the queue head, so moving forward returns to it. If it
        // is already queued, addToPlaylist returns false and it stays where it is.
        val podcast = previousPlayedPodcast.removeAt(0)
        if (currentPlayingPodcast?.podcast != null) {
            addToPlaylist(currentPlayingPodcast!!.podcast,0)
            listener?.onPlaylistUpdated()
        }
        return podcast
    }

    private fun addToPreviousPodcast(podcast: Podcast) {
        // A podcast already in the history keeps its older position instead of moving to the head.
        if (!previousPlayedPodcast.contains(podcast)) {
            previousPlayedPodcast.add(0, podcast)
        }
    }

    /**
     * Repeated calls return the same object without popping the queue again.
     */
    fun getNextPodcastToPlay(): PlayingPodcast? {
        if (currentPlayingPodcast == null) {
            val podcastToPlay = popNextPodcastFromPlaylist()
            if (podcastToPlay != null) {
                currentPlayingPodcast = PlayingPodcast(podcast = podcastToPlay)
            }
        }
        return currentPlayingPodcast
    }

    private fun popNextPodcastFromPlaylist(): Podcast? {
        return if (!playlist.isEmpty()) {
            removeFirstFromPlayList()
        } else {
            null
        }
    }

    private fun popPreviousPodcastFromList(): Podcast? {
        return if (!previousPlayedPodcast.isEmpty()) {
            removeFirstFromPrevious()
        } else {
            null
        }
    }

    fun onPodcastFinished(applicationContext: Context) {
        // Needs a current podcast, since the non-null assertion throws otherwise. Setting the full
        // duration makes savePodcastTime store lastTime 0.
        currentPlayingPodcast?.timeSpent = currentPlayingPodcast?.podcast!!.duree.toFloat()
        // The default argument takes the finished podcast now, before setPodcastToPlay replaces
        // it, even though the save runs later.
        savePodcastTime(applicationContext)
        val podcastToPlay = popNextPodcastFromPlaylist()
        // With an empty queue this sets the current podcast to null.
        setPodcastToPlay(podcastToPlay)
        listener?.onPodcastFinished(applicationContext)
    }

    /**
     * False when nothing plays or either value is null. True for podcasts not marked pro, or when
     * a subscription or promo code exists. Otherwise the ratio decides: position 30000 of 200000
     * gives 0.15 and is still allowed.
     */
    fun checkForPodcastAvailability(
            context: Context,
            podcastDuration: Int?,
            currentPosition: Int?
    ): Boolean {

        currentPlayingPodcast?.podcast?.let {
            // These returns leave the whole function, not only the let block.
            if (podcastDuration == null || currentPosition == null) return false

            val subscription = Injection.injectKMSubscriptionRepository(context).getSubscription()
            val codePromo = Injection.injectKMCodePromoRepository(context).getActiveCodePromo()

            if (subscription == null && codePromo == null) {
                if (it.isPro == true) {
                    val ratio: Float = currentPosition.toFloat() / podcastDuration
                    if (ratio < podcastProFreeLimitRatio) {
                        Log.d(this::class.java.simpleName, "User is not pro but has listened to $ratio of the podcast.")

                        return true
                    } else {
                        Log.d(this::class.java.simpleName, "User is not pro and has listened to the maximum availability")
                        return false
                    }
                }
            }
            return true
        }
        return false
    }


    //Set every second
    fun onTick(duration: Int?, currentPosition: Int?) {
        currentPlayingPodcast?.let {
            // Without player values, progress is estimated with one second per tick scaled by
            // lastSpeed. At 1.5x, timeSpent 10 becomes 11.5.
            if (duration == null || currentPosition == null) {
                // Shadows the null parameter with the podcast's own duration, in seconds.
                val duration = it.podcast.duree
                var timeLeft = it.timeLeft
                var timeSpent = it.timeSpent

                val delta = 1.0f
                timeLeft =
                        if (timeLeft - delta * lastSpeed < 0.0f){
                            0.0f
                        } else{
                            timeLeft - delta * lastSpeed
                        }
                timeSpent =
                        if (timeSpent + delta * lastSpeed > duration.toFloat()){
                            duration.toFloat()
                        }else{
                            timeSpent + delta * lastSpeed
                        }

                it.timeLeft = timeLeft
                it.timeSpent = timeSpent
            } else {
                // Player values are milliseconds, truncated by integer division. For example,
                // duration 125500 and position 60900 give 65 left and 60 spent.
                val currentTimeLeft = duration / 1000 - currentPosition / 1000
                val currentTimeSpent = currentPosition / 1000

                it.timeLeft = currentTimeLeft.toFloat()
                it.timeSpent = currentTimeSpent.toFloat()
            }
        }
    }

    fun getNextPodcastInList(): PlayingPodcast? {
        val nextPodcast = popNextPodcastFromPlaylist()
        nextPodcast?.let {
            setPodcastToPlay(it)
            return currentPlayingPodcast
        }
        return null
    }

    fun getPreviousPodcast(): PlayingPodcast? {
        val previousPodcast = popPreviousPodcastFromList()
        previousPodcast?.let {
            setPodcastToPlay(it)
            return currentPlayingPodcast
        }
        return null
    }

    /**
     * Moves 15 seconds in the model only, with each value clamped on its own. At 290 spent of 300,
     * spent becomes 300 and left goes from 10 to 0.
     */
    fun onNext15Clicked() {

        val splitTimeInSec = 15.0f
        if (currentPlayingPodcast != null) {
            //next button clicked
            var timeLeft: Float = currentPlayingPodcast!!.timeLeft
            var timeSpent = currentPlayingPodcast!!.timeSpent
            val duration = currentPlayingPodcast!!.podcast.duree.toFloat()


            timeLeft =
                    if (timeLeft - splitTimeInSec < 0.0f){
                        0.0f
                    } else {
                        timeLeft - splitTimeInSec
                    }

            timeSpent =
                    if (timeSpent + splitTimeInSec > duration){
                        duration
                    } else {
                        timeSpent + splitTimeInSec
                    }

            currentPlayingPodcast!!.timeLeft = timeLeft
            currentPlayingPodcast!!.timeSpent = timeSpent
        }
    }


    /**
     * At 5 spent, spent drops to 0, and timeLeft is capped at the duration.
     */
    fun onPrevious15Clicked() {

        val splitTimeInSec = 15.0f
        if (currentPlayingPodcast != null) {
            //previous button clicked
            var timeLeft: Float = currentPlayingPodcast!!.timeLeft
            var timeSpent = currentPlayingPodcast!!.timeSpent
            val duration = currentPlayingPodcast!!.podcast.duree.toFloat()


            timeLeft =
                    if (timeLeft + splitTimeInSec > duration){
                        duration
                    } else {
                        timeLeft + splitTimeInSec
                    }

            timeSpent =
                    if (timeSpent - splitTimeInSec < 0.0f){
                        0.0f
                    } else{
                        timeSpent - splitTimeInSec
                    }
            currentPlayingPodcast!!.timeLeft = timeLeft
            currentPlayingPodcast!!.timeSpent = timeSpent
        }
    }

    fun movePodcast(from: Int, to: Int) {
        // to is an index in the list after the removal; indexes out of range throw.
        val podcast = playlist.removeAt(from)
        playlist.add(to, podcast)
        listener?.onPlaylistUpdated()
    }

    /**
     * seek bar clicked, time left and time spend to change
     */
    fun onSeekBarClicked() {
        // newTime must use the same unit as duree and is not clamped. With duree 300 and newTime
        // 120, left is 180 and spent is 120.
        if (currentPlayingPodcast != null) {
            //seek bar is moved
            val duration = currentPlayingPodcast!!.podcast.duree

            currentPlayingPodcast!!.timeLeft = (duration - newTime).toFloat()
            currentPlayingPodcast!!.timeSpent = newTime.toFloat()
        }
    }

    fun savePodcastTime(context: Context, playingPodcast:PlayingPodcast? = currentPlayingPodcast) {
        // Runs later on the main dispatcher and changes the shared Podcast object in place before
        // updating its row.
        scope.launch {
            playingPodcast?.let {
                // A finished podcast stores 0, so it starts from the beginning when played again.
                if (playingPodcast.timeSpent < playingPodcast.podcast.duree) {
                    playingPodcast.podcast.lastTime = playingPodcast.timeSpent.toInt()
                } else {
                    playingPodcast.podcast.lastTime = 0
                }
                Log.d(this::class.java.simpleName, "Saving Podcastime for podcast ${playingPodcast.podcast.serverId} at time ${playingPodcast.podcast.lastTime}")
                val podcastRepository = PodcastRepository.getInstance(AppDatabase.getInstance(context).podcastDao())
                podcastRepository.update(playingPodcast.podcast)
            }
        }
    }

    /**
     * Appends to the queue in the order getPlaylist returns, skips missing podcasts and
     * duplicates, and does not tell the listener. A row without podcastId throws.
     */
    suspend fun restorePlaylist(context: Context): Unit {
        val podcastRepository = Injection.injectPodcastRepository(context)
        val localDatas = Injection.injectPodcastLocalDataRepository(context).getPlaylist()

        Log.w("restorePlaylist", "localDatas = " + localDatas.size)

        for (podcastLocalData in localDatas) {
            val podcast = podcastRepository.getByServerId(podcastLocalData.podcastId!!)
            podcast?.let {
                if (!playlist.contains(podcast)) {
                    playlist.add(podcast)
                }
            }
        }
    }

    /**
     * The stored playlist is cleared, then rebuilt with the current podcast (or, when nothing
     * plays, the last played one) at index 0, followed by the queue without duplicates, so it is
     * restored first on the next launch.
     */
    fun saveLocalPlaylist(context: Context) {

        Log.w("saveLocalPlaylist", "context = " + context)

        val podcastLocalDataRepository = Injection.injectPodcastLocalDataRepository(context)
        // Clearing first leaves only this run's rows, with indexes starting at 0.
        podcastLocalDataRepository.resetPlaylist()
        val arrayList = ArrayList<Podcast>()
        if (lastPlayedPodcast != null && currentPlayingPodcast == null) {
            Log.w("saveLocalPlaylist", "add lastPlayedPodcast")
            arrayList.add(lastPlayedPodcast!!)
        } else if (currentPlayingPodcast != null) {
            Log.w("saveLocalPlaylist", "add currentPlayingPodcast")
            arrayList.add(currentPlayingPodcast!!.podcast)
        }

        Log.w("saveLocalPlaylist", "playlist = " + playlist.size)

        playlist.forEach {
            if (!arrayList.contains(it)) {
                Log.w("saveLocalPlaylist", "add podcast")
                arrayList.add(it)
            }
        }

        Log.w("saveLocalPlaylist", "arrayList = " + arrayList.size)

        // The position in arrayList becomes the stored indexPlaylist.
        arrayList.forEachIndexed{index, podcast ->  manageLocalData(podcastLocalDataRepository, podcast, index)  }
    }

    /**
     * Inserts or updates the row keyed by serverId, which must be non-null.
     */
    private fun manageLocalData(podcastLocalDataRepository: PodcastLocalDataRepository, podcast: Podcast, index: Int) {

        Log.w("manageLocalData", "podcast = " + podcast)
        Log.w("manageLocalData", "podcastLocalDataRepository = " + podcastLocalDataRepository)
        Log.w("manageLocalData", "podcast.serverId = " + podcast.serverId)

        val dataOfPodcast = podcastLocalDataRepository.getDataOfPodcast(podcast.serverId!!)
        if (dataOfPodcast == null) {
            Log.w("manageLocalData", "newDataOfPodcast")
            val podcastLocalData = PodcastLocalData().apply{
                podcastId = podcast.serverId
                indexPlaylist = index
            }
            val result = podcastLocalDataRepository.save(podcastLocalData)

            Log.w("manageLocalData", "result = " + result)

        } else {

            Log.w("manageLocalData", "dataOfPodcast")

            dataOfPodcast.indexPlaylist = index

            podcastLocalDataRepository.update(dataOfPodcast)
        }
    }

    /**
     * A new PlayingPodcast resumes from the stored lastTime.
     */
    fun setPodcastToPlay(podcast: Podcast?) {
        if (podcast != null) {
            currentPlayingPodcast = PlayingPodcast(podcast)
        } else {
            currentPlayingPodcast = null
        }
    }

    /**
     * With duree 300 and lastTime 120, progress starts at 120 spent and 180 left.
     */
    class PlayingPodcast(val podcast:Podcast) {
        var timeSpent: Float = podcast.lastTime.toFloat()
        var timeLeft: Float = podcast.duree - timeSpent
    }

    interface PlayerManagerListener{
        fun onPodcastFinished(applicationContext: Context)
        fun onPlaylistUpdated()
        fun onSpeedButtonClicked()
    }
}
