/*
 * Drives the podcast detail screen, the banner player on Home, PlayerActivity and the
 * PlayerManager singleton under Robolectric, and checks the player state, local rows and server
 * rows each tap leaves. Playback time follows the main looper's clock, which idle(seconds) moves
 * forward, so playing and then idling 3 seconds gives a timeSpent of 3. Robolectric only records
 * started activities, so started() takes the recorded intent and the test builds the screen. The
 * network is switched on and off through the shadow ConnectivityManager, and TestSupport.reset()
 * runs after each test.
 */
package com.dradedor.knowminut

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.dradedor.knowminut.activities.PlayerActivity
import com.dradedor.knowminut.activities.PodcastActivity
import com.dradedor.knowminut.activities.SignalementActivity
import com.dradedor.knowminut.activities.SubscriptionActivity
import com.dradedor.knowminut.adapters.PlayerAdapter
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.entities.KMCodePromo
import com.dradedor.knowminut.databases.entities.Categorie
import com.dradedor.knowminut.databases.entities.KMSubscription
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databinding.ActivityPlayerBinding
import com.dradedor.knowminut.databinding.ActivityPodcastBinding
import com.dradedor.knowminut.managers.PlayerManager
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The listening jobs run from the launcher on the stand-in's catalogue: podcast detail (J12),
 * banner player (J13), full player (J14) and the player service behind them (J15).
 */
@RunWith(RobolectricTestRunner::class)
class ListenJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)
    /**
     * A getter, so each use reads PlayerManager.getInstance() again.
     */
    private val player get() = PlayerManager.getInstance()

    @After
    fun tearDown() = TestSupport.reset()

    @Test
    fun podcastDetailPlaysThePodcastAndCountsOneListen() {
        val detail = openPodcast(TestSupport.home(), "Vitamines du groupe B")
        play(detail)
        // Three seconds of clock pass, so the player's timeSpent reaches 3.
        idle(3)
        assertTrue(detail.findViewById<View>(R.id.player).isShown)
        assertEquals("Vitamines du groupe B", text(detail, R.id.txt_title_podcast))
        assertEquals(3f, player.getNextPodcastToPlay()!!.timeSpent)
        // One new listen for podcast 4, queued as the only object to push.
        assertEquals(1L, db.nbnouvellesecoutesmobileDao().getByPodcastId(4)!!.nbNouvellesEcoutes)
        assertEquals(listOf("NbNouvellesEcoutesMobile"), db.objectToPushDao().getAllObjectsToPush().map { it.tableName })
        val local = db.podcastLocalDataDao().getByPodcastServerId(4)!!
        assertEquals(true, local.isListened)
        assertEquals(1L, local.nbEcoute)
        // At its end the podcast is stored to restart from the beginning, and nothing plays on
        idle(95)
        // The clock has moved 95 more seconds. Playback has ended, the banner is hidden and
        // lastTime is back to 0.
        assertFalse(player.isPlaying)
        assertFalse(detail.findViewById<View>(R.id.player).isShown)
        assertEquals(0, db.podcastDao().getByServerId(4)!!.lastTime)
    }

    @Test
    fun podcastDetailKeepsPlaylistFavouriteAndDownloadAndSharesAndReports() {
        val detail = openPodcast(TestSupport.home(), "Récupérer après l'effort")
        // The first tap puts podcast 7 at playlist index 0. The second removes it and stores -1.
        click(detail, R.id.ivPlaylist)
        assertEquals(listOf(7L), player.playlist.map { it.serverId })
        assertEquals(0, db.podcastLocalDataDao().getByPodcastServerId(7)!!.indexPlaylist)
        click(detail, R.id.ivPlaylist)
        assertTrue(player.playlist.isEmpty())
        assertEquals(-1, db.podcastLocalDataDao().getByPodcastServerId(7)!!.indexPlaylist)

        // The favourite button is reached through the screen's data binding. Each tap toggles
        // dateFavori between a positive time and -1.
        click(detailBinding(detail).imgFav)
        assertTrue(db.podcastLocalDataDao().getByPodcastServerId(7)!!.dateFavori!! > 0)
        click(detailBinding(detail).imgFav)
        assertEquals(-1L, db.podcastLocalDataDao().getByPodcastServerId(7)!!.dateFavori)

        // The file path is worked out before the download, so its existence can be checked
        // afterwards.
        val file = db.podcastDao().getByServerId(7)!!.getDownloadedFile(app)
        click(detail, R.id.ivDownload)
        // The file must have content and the progress bar must be hidden.
        assertTrue(TestSupport.waitFor { file.length() > 0 && !detail.findViewById<View>(R.id.progressBarDownload).isShown })
        // Tapping download again on a downloaded podcast asks for confirmation, and only the
        // positive button deletes the file.
        click(detail, R.id.ivDownload)
        confirm()
        assertTrue(TestSupport.waitFor { !file.exists() })

        click(detail, R.id.ivShare)
        // The chooser carries the real share intent in EXTRA_INTENT. Its text is the player link
        // for podcast 7.
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.podcast-site.example/player/7", share.getStringExtra(Intent.EXTRA_TEXT))
        click(detail, R.id.ivWarn)
        assertEquals(SignalementActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun podcastDetailRatingIsPushedThenShown() {
        val detail = openPodcast(TestSupport.home(), "Récupérer après l'effort")
        rate(detail, 4)
        // Online, the rating reaches the server. The bar then becomes an indicator (read-only),
        // shows 4 and leaves nothing queued.
        assertTrue(TestSupport.waitFor { TestSupport.server.rows("Notepodcast").any { it["podcastId"] == 7L } })
        assertTrue(TestSupport.waitFor { detail.findViewById<RatingBar>(R.id.noteView).isIndicator })
        assertEquals(4f, detail.findViewById<RatingBar>(R.id.noteView).rating)
        assertTrue(TestSupport.waitFor { text(detail, R.id.tvNote) == "4" })
        assertEquals(0, db.objectToPushDao().getAllObjectsToPushSize())
    }

    @Test
    fun offlineRatingIsQueuedForTheNextSync() {
        val detail = openPodcast(TestSupport.home(), "Récupérer après l'effort")
        offline()
        rate(detail, 4)
        assertTrue(TestSupport.waitFor { detail.findViewById<RatingBar>(R.id.noteView).isIndicator })
        // Offline, the rating is kept locally with notation 4.0 and queued once as Notepodcast.
        // The server gets nothing.
        assertEquals(listOf("Notepodcast"), db.objectToPushDao().getAllObjectsToPush().map { it.tableName })
        assertEquals(4.0, db.notepodcastDao().getByPodcastId(7)!!.notation)
        assertEquals("4", text(detail, R.id.tvNote))
        assertFalse(TestSupport.server.rows("Notepodcast").any { it["podcastId"] == 7L })
    }

    @Test
    fun bannerPlayerOnHomePausesResumesFavouritesAndOpensThePlayer() {
        val home = TestSupport.home()
        val detail = openPodcast(home, "Vitamines du groupe B")
        play(detail)
        // Finishing the detail screen does not resume Home by itself, so resume() drives Home's
        // onPause and onResume.
        detail.finish()
        resume(home)
        val banner = home.findViewById<View>(R.id.player)
        assertTrue(banner.isShown)
        assertEquals("Vitamines du groupe B", home.findViewById<TextView>(R.id.txt_title_podcast).text)

        idle(3)
        click(home, R.id.img_play)
        // While paused, five seconds pass without moving the position, and the stored lastTime
        // stays at 3.
        idle(5)
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_play, icon(home, R.id.img_play))
        assertEquals(3, db.podcastDao().getByServerId(4)!!.lastTime)
        click(home, R.id.img_play)
        idle(2)
        assertTrue(player.isPlaying)
        assertEquals(R.drawable.ic_pause, icon(home, R.id.img_play))
        // Three seconds, then two more after resuming, give 5.
        assertEquals(5f, player.getNextPodcastToPlay()!!.timeSpent)
        // A listen is counted once per start, not again on resume
        assertEquals(1L, db.nbnouvellesecoutesmobileDao().getByPodcastId(4)!!.nbNouvellesEcoutes)

        click(home, R.id.img_fav)
        assertTrue(db.podcastLocalDataDao().getByPodcastServerId(4)!!.dateFavori!! > 0)
        assertEquals(R.drawable.ic_fav_filled, icon(home, R.id.img_fav))
        // Tapping the banner's title opens the full player.
        click(home, R.id.txt_title_podcast)
        assertEquals(PlayerActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun fullPlayerControlsThePlayback() {
        val full = openPlayer(TestSupport.home(), "Vitamines du groupe B", "La vitamine D en hiver")
        click(playerBinding(full).ivNext15)
        idle(1)
        assertEquals("00:16", text(full, R.id.tvTimeSpent))
        // Going back 15 from 00:16 gives 1, and one more second of playback shows 00:02.
        click(playerBinding(full).ivBack15)
        idle(1)
        assertEquals("00:02", text(full, R.id.tvTimeSpent))
        val seekBar = full.findViewById<SeekBar>(R.id.seekBar)
        seekBar.progress = 60
        // Setting progress from code does not count as a user drag, so the stop-tracking callback
        // is called directly, as a lifted finger would trigger it.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        idle(1)
        assertEquals("01:00", text(full, R.id.tvTimeSpent))

        // Each tap moves the speed on x1, x1.5, x2, x1, and lastSpeed follows the label.
        for (speed in listOf("x1.5" to 1.5f, "x2" to 2f, "x1" to 1f)) {
            click(full, R.id.tvSpeed)
            assertEquals(speed.first, text(full, R.id.tvSpeed))
            assertEquals(speed.second, player.lastSpeed)
        }
        click(playerBinding(full).ivPlay)
        // Pause takes effect at once, but playing again needs a wait.
        assertFalse(player.isPlaying)
        click(playerBinding(full).ivPlay)
        assertTrue(TestSupport.waitFor { player.isPlaying })

        // Skipping plays podcast 1, the queued one, and getNextPodcastToPlay() then reports it.
        click(playerBinding(full).ivNextPodcast)
        assertTrue(TestSupport.waitFor { player.isPlaying && TestSupport.screenTexts(full).contains("La vitamine D en hiver") })
        assertEquals(1L, player.getNextPodcastToPlay()!!.podcast.serverId)
        click(playerBinding(full).ivPreviousPodcast)
        assertTrue(TestSupport.waitFor { player.isPlaying && TestSupport.screenTexts(full).contains("Vitamines du groupe B") })
        // Going back to podcast 4 puts podcast 1 back into the playlist.
        assertEquals(listOf(1L), player.playlist.map { it.serverId })
        // At its end the next podcast of the playlist starts
        idle(95)
        assertEquals(1L, player.getNextPodcastToPlay()!!.podcast.serverId)
        assertTrue(player.isPlaying)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun fullPlayerEditsThePlaylistAndDownloadsSharesAndReports() {
        val full = openPlayer(TestSupport.home(), "Vitamines du groupe B",
            "La vitamine D en hiver", "Récupérer après l'effort", "Préparer un premier trail")
        val list = full.findViewById<RecyclerView>(R.id.recyclerViewPlayer)
        // Three rows for the queued podcasts 1, 7 and 5. The playing podcast 4 is not among them.
        assertTrue(TestSupport.waitFor { list.childCount == 3 })
        drag(list, 0, 2)
        // Dragging row 0 to position 2 turns 1, 7, 5 into 7, 5, 1. The stored playlist also keeps
        // podcast 4, the one playing, at its head.
        assertEquals(listOf(7L, 5L, 1L), player.playlist.map { it.serverId })
        assertEquals(listOf(4L, 7L, 5L, 1L), db.podcastLocalDataDao().getPlaylist().map { it.podcastId })
        // Closing podcast 5's row removes it both from the player and from the stored playlist.
        rowWith(list, "Préparer un premier trail")!!.findViewById<View>(R.id.ivClose).performClick()
        assertEquals(listOf(7L, 1L), player.playlist.map { it.serverId })
        assertTrue(TestSupport.waitFor { list.childCount == 2 })
        assertEquals(listOf(4L, 7L, 1L), db.podcastLocalDataDao().getPlaylist().map { it.podcastId })

        val file = db.podcastDao().getByServerId(4)!!.getDownloadedFile(app)
        // The menu items are triggered through the shadow activity, without opening the overflow
        // menu.
        shadowOf(full).clickMenuItem(R.id.action_download)
        assertTrue(TestSupport.waitFor { file.length() > 0 && !full.findViewById<View>(R.id.progressBarDownload).isShown })
        shadowOf(full).clickMenuItem(R.id.action_share)
        assertEquals(Intent.ACTION_CHOOSER, started().action)
        shadowOf(full).clickMenuItem(R.id.action_report)
        assertEquals(SignalementActivity::class.java.name, started().component!!.className)

        // After a skip the podcast now playing, not the one before it, heads the stored playlist
        click(playerBinding(full).ivNextPodcast)
        // After the skip podcast 7 plays, and only podcast 1 is left as a row.
        assertTrue(TestSupport.waitFor { list.childCount == 1 })
        rowWith(list, "La vitamine D en hiver")!!.findViewById<View>(R.id.ivClose).performClick()
        assertEquals(listOf(7L), db.podcastLocalDataDao().getPlaylist().map { it.podcastId })
    }

    @Test
    fun aPlaylistRowReboundBeforeItsCategoryArrivesShowsTheNewPodcastsCategory() {
        val lookups = mapOf(4L to CompletableDeferred<Categorie>(), 7L to CompletableDeferred())
        val holder = PlayerAdapter(object : PlayerAdapter.PlayListInterface {
            override fun onRemovePodcastFromPlaylist(podcast: Podcast) {}
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {}
            override suspend fun getCategory(podcast: Podcast) = lookups.getValue(podcast.serverId!!).await()
        }).onCreateViewHolder(FrameLayout(app), 0)
        holder.bind(Podcast().apply { serverId = 4; audioUrl = "4.mp3" })
        // idle(0) runs the main-looper work that is already due, without moving the clock.
        idle(0)
        holder.bind(Podcast().apply { serverId = 7; audioUrl = "7.mp3" })
        idle(0)
        lookups.getValue(7).complete(Categorie().apply { nom = "Préparation physique"; slug = "preparation-physique" })
        idle(0)
        lookups.getValue(4).complete(Categorie().apply { nom = "Micro-nutrition"; slug = "micro-nutrition" })
        idle(0)
        // "Préparation physique" is shown with each word capitalised.
        assertEquals("Préparation Physique", holder.itemView.findViewById<TextView>(R.id.tvCategoryName).text.toString())
    }

    @Test
    fun proPodcastStopsAtTwentyPercentOnlyForAFreeUser() {
        // Three runs: no entitlement, a stored subscription, and an active promo code. Reset runs
        // only after the test, not between the runs.
        for (user in listOf("free", "subscriber", "code")) {
            val home = TestSupport.home()
            if (user == "subscriber") db.kmsubscriptionDao().insert(KMSubscription().apply { productId = "pro_one_month" })
            if (user == "code") db.kmcodepromoDao().insert(KMCodePromo().apply { code = "BIENVENUE"; active = true })
            val detail = openPodcast(home, "Fixer des objectifs")
            play(detail)
            idle(20)
            if (user == "free") {
                // After 20 seconds of clock the free user is stopped at 12 seconds, and a dialog
                // is shown.
                assertFalse(player.isPlaying)
                assertEquals(12f, player.getNextPodcastToPlay()!!.timeSpent)
                confirm()
                assertEquals(SubscriptionActivity::class.java.name, started().component!!.className)
                // For the free user, downloading the pro podcast also leads through a dialog to
                // the subscription screen.
                click(detail, R.id.ivDownload)
                confirm()
                assertEquals(SubscriptionActivity::class.java.name, started().component!!.className)
            } else {
                assertTrue(user, player.isPlaying)
                assertEquals(20f, player.getNextPodcastToPlay()!!.timeSpent)
            }
            // Every run must end with exactly one Ecoutepro row.
            assertEquals(1, db.ecouteproDao().getAll()!!.size)
        }
    }

    @Test
    fun playlistOrderIsKeptAcrossARestart() {
        val home = TestSupport.home()
        // The three podcasts are only queued from their detail screens. None is played.
        for (titre in listOf("Récupérer après l'effort", "La vitamine D en hiver", "Préparer un premier trail"))
            addToPlaylist(home, titre)
        // last() is the screen the launch ends on.
        val again = TestSupport.launch().last()
        assertTrue(TestSupport.waitFor { again.findViewById<View>(R.id.player).isShown })
        assertEquals("Récupérer après l'effort", text(again, R.id.txt_title_podcast))
        // The first queued podcast fills the banner, and the other two stay in the playlist in
        // their order.
        assertEquals(listOf(1L, 5L), player.playlist.map { it.serverId })
    }

    @Test
    fun offlineAPodcastPlaysOnlyOnceDownloaded() {
        val detail = openPodcast(TestSupport.home(), "Vitamines du groupe B")
        offline()
        click(detail, R.id.btPlay)
        // Offline, playing a podcast that is not downloaded shows a dialog and nothing plays.
        assertTrue(TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertFalse(player.isPlaying)
        ShadowDialog.getLatestDialog().dismiss()
        online()
        click(detail, R.id.ivDownload)
        val file = db.podcastDao().getByServerId(4)!!.getDownloadedFile(app)
        assertTrue(TestSupport.waitFor { file.length() > 0 })
        // The device's decoder reads the downloaded file as it reads the stand-in's audio
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(95000, 0))
        offline()
        // play() asserts playback starts, now offline and from the file.
        play(detail)
    }

    /**
     * Runs every main-looper task due within that many seconds of clock. With 0, only what is due
     * now runs.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun click(activity: Activity, id: Int) = click(activity.findViewById(id))

    private fun click(view: View) {
        view.performClick()
        // The predicate is never true, so this call is used only for its wait of 200.
        TestSupport.waitFor(200) { false }
    }

    private fun detailBinding(activity: Activity) = binding<ActivityPodcastBinding>(activity)
    private fun playerBinding(activity: Activity) = binding<ActivityPlayerBinding>(activity)
    /**
     * The binding of the content view's first child. The !! fails if that layout is not
     * data-bound.
     */
    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * The resource id the drawable was created from, so icons are compared by id, not by pixels.
     */
    private fun icon(activity: Activity, id: Int) =
        shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity returns null while nothing has been started, so the wait repeats
        // until an intent is recorded.
        assertTrue(TestSupport.waitFor { shadowOf(app).nextStartedActivity.also { intent = it } != null })
        return intent!!
    }

    /**
     * The latest dialog must be an appcompat AlertDialog, otherwise the cast throws. Its positive
     * button is pressed.
     */
    private fun confirm() {
        assertTrue(TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.waitFor(200) { false }
    }

    private fun resume(activity: Activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
        TestSupport.waitFor(300) { false }
    }

    /**
     * null clears the active network, so the app sees no connection.
     */
    private fun network(info: NetworkInfo?) =
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(info)

    private fun offline() = network(null)

    /**
     * Connected Wi-Fi, marked available.
     */
    private fun online() = network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

    /** Opens the podcast's card in the Actus feed, as a user taps it. */
    private fun openPodcast(home: Activity, titre: String): PodcastActivity {
        var row: View? = null
        // Searches the whole window, so the card can be in any carousel. The title match ignores
        // case.
        assertTrue(TestSupport.waitFor { rowWith(home.window.decorView, titre).also { row = it } != null })
        // The row may have no click listener of its own, in which case its first clickable
        // descendant is tapped.
        clickable(row!!)!!.performClick()
        return Robolectric.buildActivity(PodcastActivity::class.java, started()).setup().get()
    }

    private fun play(detail: Activity) {
        click(detail, R.id.btPlay)
        // Tapping play can start playback later, so the helper waits until the player reports
        // playing.
        assertTrue(TestSupport.waitFor { player.isPlaying })
    }

    private fun addToPlaylist(home: Activity, titre: String) {
        val detail = openPodcast(home, titre)
        click(detail, R.id.ivPlaylist)
        detail.finish()
    }

    /**
     * Plays the podcast from its detail, queues others from theirs, then back on Home opens the
     * full player from the banner.
     */
    private fun openPlayer(home: Activity, titre: String, vararg queue: String): PlayerActivity {
        val detail = openPodcast(home, titre)
        play(detail)
        detail.finish()
        for (other in queue) addToPlaylist(home, other)
        // Home has to go through onResume again before the banner shows the playing podcast.
        resume(home)
        click(home, R.id.txt_title_podcast)
        val full = Robolectric.buildActivity(PlayerActivity::class.java, started()).setup().get()
        // The full player must show the podcast's title before the test goes on.
        assertTrue(TestSupport.waitFor { TestSupport.screenTexts(full).contains(titre) })
        idle(1)
        return full
    }

    private fun rate(detail: Activity, stars: Int) {
        val bar = detail.findViewById<RatingBar>(R.id.noteView)
        // The x is the middle of star number stars across the padded width. For example, a 250 px
        // bar with no padding and 5 stars gives 250 × 3.5 / 5 = 175 for 4 stars.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.5f) / bar.numStars
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.height / 2f)
        touch(bar, MotionEvent.ACTION_UP, x, bar.height / 2f)
        // Setting a rating asks for confirmation, which is accepted here.
        confirm()
    }

    /** Drags a playlist row by its handle from one position to another. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val row = list.getChildAt(from)
        val handle = row.findViewById<View>(R.id.handle)
        // The handle's centre is moved into the list's coordinates by adding its parent's left
        // offset.
        val x = handle.left + handle.width / 2f + (handle.parent as View).left
        val y0 = row.top + row.height / 2f
        // One pixel past the middle of the target row, starting from the middle of the dragged
        // row.
        val y1 = list.getChildAt(to).top + row.height / 2f + 1
        touch(list, MotionEvent.ACTION_DOWN, x, y0)
        // Ten equal move steps, so the list sees a gradual drag instead of a jump.
        for (step in 1..10) touch(list, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * step / 10)
        touch(list, MotionEvent.ACTION_UP, x, y1)
        TestSupport.waitFor(300) { false }
    }

    /**
     * Down time and event time are both now, with no meta state. The main looper is idled after
     * each event so its handlers run before the next one.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth first. In a RecyclerView its direct rows are checked first. If none matches, the
     * search goes into its children like any ViewGroup, which reaches lists nested inside rows.
     */
    private fun rowWith(root: View, titre: String): View? {
        if (root is RecyclerView) for (i in 0 until root.childCount)
            if (texts(root.getChildAt(i)).any { it.equals(titre, true) }) return root.getChildAt(i)
        if (root is ViewGroup) for (i in 0 until root.childCount) rowWith(root.getChildAt(i), titre)?.let { return it }
        return null
    }

    /**
     * Unlike the text reader used by the browsing tests, this one does not skip hidden views, does
     * not trim, and keeps empty strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickable(view: View): View? {
        // Returns the view itself if it has a click listener, otherwise the first descendant with
        // one, in depth-first order.
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }
}
