package com.dradedor.knowminut

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.RoomDatabase
import com.android.billingclient.api.BillingStandIn
import com.dradedor.knowminut.activities.HomeActivity
import com.dradedor.knowminut.activities.SplashScreenActivity
import com.dradedor.knowminut.services.PlayerService
import com.dradedor.knowminut.utils.Constants
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Paths

/**
 * The device's part for the tests and the launch example: a fresh app, the content-server
 * stand-in, what the system does at process start, and the activities the app asks for.
 */
object TestSupport {
    /**
     * Each entry is a class under com.dradedor.knowminut, then after ':' its static field; with no
     * ':' the field is named instance. INSTANCE is where a Kotlin object keeps itself.
     */
    private val singletons = listOf(
        "databases.AppDatabase", "databases.repositories.CategorieRepository",
        "databases.repositories.EcouteproRepository", "databases.repositories.KMCodePromoRepository",
        "databases.repositories.KMSubscriptionRepository", "databases.repositories.NbecouteRepository",
        "databases.repositories.NbNouvellesEcoutesMobileRepository", "databases.repositories.NotepodcastRepository",
        "databases.repositories.NotificationTopicSubscriptionRepository", "databases.repositories.PodcastLocalDataRepository",
        "databases.repositories.PodcastRepository", "databases.repositories.PodcasteurRepository",
        "databases.repositories.SignalementRepository", "databases.repositories.SouscategorieLocalDataRepository",
        "databases.repositories.SouscategorieRepository", "managers.SyncManager", "managers.PlayerManager",
        "managers.FiltresManager", "managers.PodcasteurInListPositionManager", "billing.BillingManager:INSTANCE",
        "cache.LoadingCache:INSTANCE", "utils.ImageLoaderUtils",
    )
    private var port = 0
    lateinit var server: ContentServer

    /**
     * Starts the content-server stand-in afresh from its catalogue, always on the same port, which
     * the app reads once through the knowminut.server property.
     */
    fun startServer(): ContentServer {
        // Port 0 means no server has started yet; otherwise the old one must let go of the port
        // before it is bound again.
        if (port != 0) server.stop()
        // On the first call port 0 lets the system pick a free port; later calls reuse that port.
        server = ContentServer.start(Paths.get("../stubs/server"), port)
        port = server.baseUrl().substringAfterLast(':').toInt()
        System.setProperty("knowminut.server", server.baseUrl())
        return server
    }

    /**
     * Clears the app's singletons, so that each test starts from a new database on its own context,
     * and installs Firebase's provider as the device does at process start.
     */
    fun reset() {
        for (name in singletons) {
            val field = Class.forName("com.dradedor.knowminut." + name.substringBefore(':'))
                .getDeclaredField(name.substringAfter(':', "instance"))
            field.isAccessible = true
            (field.get(null) as? RoomDatabase)?.close()
            field.set(null, null)
        }
        // Material's snackbar queue is process-wide: an earlier test's snackbar would hold back the next
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        BillingStandIn.reset()
        // Clearing and then running the provider again leaves one default app, as after a fresh
        // process start.
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dradedor.knowminut.firebaseinitprovider")
    }

    /**
     * What the device does for an app on a phone with the user's consent: the storage permission
     * granted, the player service bound when the app binds it, and the media decoder knowing the
     * catalogue's audio.
     */
    fun device() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The app's bindService then receives this service's binder.
        val binder = Robolectric.buildService(PlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), binder)
        for (podcast in server.rows("Podcast"))
            // duree is in seconds and MediaInfo takes milliseconds, with no preparation delay: 90
            // gives 90000.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(podcast["audioUrl"] as String),
                ShadowMediaPlayer.MediaInfo(((podcast["duree"] as Long) * 1000).toInt(), 0))
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idle runs only what is already queued; background threads post their results later,
            // hence the polling.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The launcher's intent, as the home screen sends it. */
    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)

    /**
     * Starts the intent's activity, then each activity the app asks for, until the app asks for no
     * other one for a while; returns the activities in the order they were started.
     */
    fun launch(intent: Intent = launcherIntent(), settleMs: Long = 1500): List<Activity> {
        val started = arrayListOf(start(intent))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var quietSince = System.currentTimeMillis()
        // Ends settleMs after the last activity started: with 1500, about 1.5 s after the final
        // screen.
        while (System.currentTimeMillis() - quietSince < settleMs) {
            // A condition that never holds makes this simply run the looper for 50 ms.
            waitFor(50) { false }
            // intents to other apps (a browser, a chooser) have no component of this app
            val next = app.nextStartedActivity ?: continue
            if (next.component == null) continue
            started.add(start(next))
            quietSince = System.currentTimeMillis()
        }
        return started
    }

    /**
     * A user who has already seen the onboarding opens the app: everything set up, the app started
     * from its launcher, and the Home screen it reaches returned.
     */
    fun home(): HomeActivity {
        startServer()
        reset()
        device()
        // commit, not apply, so the preferences are written before the launch reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHAREDPREF_KEY, Context.MODE_PRIVATE)
            .edit().putBoolean(Constants.SHAREDPREF_SHOW_ON_BOARDING, false).putLong(Constants.VERSION_CODE, 55).commit()
        // Throws ClassCastException if the launch settles on another screen.
        return launch().last() as HomeActivity
    }

    private fun start(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /** The texts the screen shows, top to bottom. */
    fun screenTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // isShown is false when the view or an ancestor is hidden; returning here skips its
            // whole subtree.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Saves a PNG of the activity's window. */
    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        // A window not yet laid out is 0 by 0, which createBitmap refuses; it then gives a 1 by 1
        // image.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
