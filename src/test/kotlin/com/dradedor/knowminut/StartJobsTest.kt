/*
 * Robolectric tests drive the app's start flows against the test content server: the splash,
 * onboarding, listening preferences, the home tabs, deep links, notifications and the splash's
 * error dialogs. Most tests call freshDevice first. TestSupport.launch then returns the activities
 * a start produced, so the last one is where the flow ended. Assertions check both the screens and
 * the local database read through Injection, and dialogTexts lets dialog messages be matched
 * against string resources.
 */
package com.dradedor.knowminut

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.dradedor.knowminut.activities.HomeActivity
import com.dradedor.knowminut.activities.ListeningPreferencesActivity
import com.dradedor.knowminut.activities.OnboardingActivity
import com.dradedor.knowminut.activities.PodcastActivity
import com.dradedor.knowminut.activities.PodcasteurActivity
import com.dradedor.knowminut.activities.SplashScreenActivity
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.fragments.ActusFragment
import com.dradedor.knowminut.fragments.FavorisFragment
import com.dradedor.knowminut.fragments.PodcasteurListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs J1 (start), J3 (onboarding), J4 (listening preferences), J5 (home), and the splash's errors. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * The Robolectric application serves as the context for database access, system services and
     * reading the next started activity.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Starts the content server, then resets and prepares the device, giving a first-launch state
     * before any launch.
     */
    private fun freshDevice() {
        TestSupport.startServer()
        TestSupport.reset()
        TestSupport.device()
    }

    /**
     * Walks the latest dialog's view tree depth-first and collects every non-blank TextView text,
     * so a message can be found wherever the dialog lays it out.
     */
    private fun dialogTexts(): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        return texts
    }

    @Test
    fun everyLayoutInflatesIntoItsBindingClass() {
        val home = TestSupport.home()
        var layouts = 0
        // Reads every layout id by reflection; layouts without a generated BindingImpl class are
        // skipped and not counted.
        for (field in R.layout::class.java.fields) {
            // Turns a snake_case layout name into PascalCase, e.g. "activity_home" becomes
            // "ActivityHome", looked up as ActivityHomeBindingImpl.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val bindingClass = try {
                Class.forName("com.dradedor.knowminut.databinding.${name}BindingImpl")
            } catch (e: ClassNotFoundException) {
                continue
            }
            // A parent is passed so layout params resolve, but attach is false so the view is
            // never added.
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                LayoutInflater.from(home), field.getInt(null), FrameLayout(home), false)
            assertEquals(field.name, bindingClass, binding.javaClass)
            layouts++
        }
        // This fixed count must change whenever a data-binding layout is added or removed.
        assertEquals(37, layouts)
    }

    @Test
    fun firstStartSyncsAndShowsOnboardingThenASecondStartOpensHome() {
        freshDevice()
        val first = TestSupport.launch()
        assertEquals(listOf(SplashScreenActivity::class.java, OnboardingActivity::class.java), first.map { it.javaClass })
        assertTrue(first.last().intent.getBooleanExtra("ARG_IS_FROM_SPLASH", false))
        // A podcast with server id 12 in the local database proves the first start's sync wrote
        // the catalogue.
        assertTrue(Injection.injectAppDatabase(app).podcastDao().getByServerId(12) != null)
        // No reset happens between the two launches, so the second start skips onboarding and ends
        // on home.
        assertEquals(HomeActivity::class.java, TestSupport.launch().last().javaClass)
    }

    @Test
    fun onboardingThenPreferencesStoreTheChosenSubCategoriesAndReachHome() {
        freshDevice()
        val onboarding = TestSupport.launch().last() as OnboardingActivity
        val pager = onboarding.findViewById<ViewPager2>(R.id.view_pager_onboarding)
        assertEquals(5, pager.adapter!!.itemCount)
        // Index 4 is the last of the five pages, where the preferences button appears.
        pager.currentItem = 4
        TestSupport.waitFor { onboarding.findViewById<View>(R.id.btn_prefs).isShown }
        onboarding.findViewById<View>(R.id.btn_prefs).performClick()
        // nextStartedActivity pops the intent the click started, and launch runs it.
        val started = TestSupport.launch(shadowOf(app).nextStartedActivity)
        val preferences = started.first() as ListeningPreferencesActivity
        val list = preferences.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview_listening_pref_sous_categories)
        for (step in 1..3) {
            TestSupport.waitFor { list.childCount > 0 }
            list.getChildAt(0).performClick()
            // The condition never holds, so this only lets the selection settle for up to 2000 ms.
            TestSupport.waitFor(2000) { false }
            preferences.findViewById<View>(R.id.button_navigation).performClick()
        }
        val reached = TestSupport.launch(shadowOf(app).nextStartedActivity).last()
        assertEquals(HomeActivity::class.java, reached.javaClass)
        val chosen = Injection.injectSousCategorieLocalDataRepository(app).getAll().filter { it.isFavoris == true }
        assertEquals(3, chosen.size)
        // Maps each chosen sub-category to its category slug; three distinct slugs mean one choice
        // per category.
        val categories = chosen.map { Injection.injectCategorieRepository(app).getBySousCategorieId(it.sousCategoryId!!)!!.slug }
        assertEquals(3, categories.toSet().size)
    }

    @Test
    fun linksAndNotificationsOpenTheirPodcasterOrPodcast() {
        freshDevice()
        TestSupport.launch()
        // The link's path ends in podcaster id 3, and setClass makes the splash handle it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.podcast-site.example/explore/podcaster/3"))
            .setClass(app, SplashScreenActivity::class.java)
        val fromLink = TestSupport.launch(link).last() as PodcasteurActivity
        assertEquals(3L, (fromLink.intent.getSerializableExtra("arg_podcasteur") as Podcasteur).serverId)
        // The id is sent as the string "2" and must come out as the podcast whose serverId is 2L.
        val notification = TestSupport.launcherIntent().putExtra("podcastId", "2")
        val fromNotification = TestSupport.launch(notification).last() as PodcastActivity
        assertEquals(2L, (fromNotification.intent.getSerializableExtra("arg_podcast") as Podcast).serverId)
    }

    @Test
    fun homeSwitchesItsFiveTabsAndAsksBeforeQuitting() {
        val home = TestSupport.home()
        val navigation = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Three tabs share PodcasteurListFragment, so only the item id tells them apart.
        val expected = mapOf(R.id.fragment_preparation to PodcasteurListFragment::class.java,
            R.id.fragment_micro_nutrition to PodcasteurListFragment::class.java,
            R.id.fragment_dev_perso to PodcasteurListFragment::class.java,
            R.id.fragment_favori to FavorisFragment::class.java, R.id.fragment_actus to ActusFragment::class.java)
        for ((item, fragment) in expected) {
            navigation.selectedItemId = item
            // Waits until the container holds the expected fragment type, because the switch may
            // not be immediate.
            TestSupport.waitFor { fragment.isInstance(home.supportFragmentManager.findFragmentById(R.id.container)) }
            assertEquals(fragment, home.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
        }
        // Back on home must ask for confirmation in a dialog, checked after a 1000 ms wait.
        home.onBackPressed()
        TestSupport.waitFor(1000) { false }
        assertTrue(dialogTexts().contains(home.getString(R.string.quit_confirm)))
    }

    @Test
    fun splashShowsTheSyncErrorsAndTheFirstOfflineLaunch() {
        // Each sync status is paired with the dialog message the splash must show for it.
        for ((status, message) in listOf(458 to R.string.message_force_update, 500 to R.string.sync_error)) {
            freshDevice()
            TestSupport.server.setStatus("/api/sync", status)
            val splash = TestSupport.launch().last()
            assertEquals(SplashScreenActivity::class.java, splash.javaClass)
            assertTrue(dialogTexts().contains(splash.getString(message)))
        }
        freshDevice()
        // A null active network makes the fresh device look offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = TestSupport.launch().last()
        assertTrue(dialogTexts().contains(offline.getString(R.string.message_first_launch)))
    }
}
