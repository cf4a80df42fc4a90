/*
 * Drives HomeActivity under Robolectric against the catalogue held by TestSupport.server, and
 * checks what each list shows and which screen each tap starts. Every test starts from
 * TestSupport.home(), and TestSupport.reset() runs after each one. The helpers follow one path:
 * shown waits for a fragment in R.id.container, model reads its ViewModel, and rows and click work
 * on the text of the rows a RecyclerView has attached. Robolectric records started activities
 * without launching them, so nextStarted takes the next recorded intent and start builds that
 * activity from it.
 */
package com.dradedor.knowminut

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.knowminut.activities.FiltresActivity
import com.dradedor.knowminut.activities.HomeActivity
import com.dradedor.knowminut.activities.ListeningPreferencesActivity
import com.dradedor.knowminut.activities.OnboardingActivity
import com.dradedor.knowminut.activities.PartnershipCodeActivity
import com.dradedor.knowminut.activities.PodcastActivity
import com.dradedor.knowminut.activities.PodcasteurActivity
import com.dradedor.knowminut.activities.SearchActivity
import com.dradedor.knowminut.activities.SettingsActivity
import com.dradedor.knowminut.activities.SubscriptionActivity
import com.dradedor.knowminut.cache.LoadingCache
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.entities.KMSubscription
import com.dradedor.knowminut.databases.entities.PodcastLocalData
import com.dradedor.knowminut.databases.entities.SouscategorieLocalData
import com.dradedor.knowminut.fragments.ActusFragment
import com.dradedor.knowminut.fragments.FavorisFragment
import com.dradedor.knowminut.fragments.PodcastListFragment
import com.dradedor.knowminut.fragments.PodcasteurListFragment
import com.dradedor.knowminut.managers.FiltresManager
import com.dradedor.knowminut.utils.Constants
import com.dradedor.knowminut.viewmodels.ActusViewModel
import com.dradedor.knowminut.viewmodels.FavorisViewModel
import com.dradedor.knowminut.viewmodels.PodcastListViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.TimeUnit
import androidx.appcompat.widget.SearchView as QueryView

/** Jobs J6-J11, J16 and J20: browsing the catalogue of the content-server stand-in from Home. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: each use calls AppDatabase.getInstance again, so a test gets
     * whatever instance exists at that moment.
     */
    private val db get() = AppDatabase.getInstance(app)

    @After
    fun tearDown() = TestSupport.reset()

    // The catalogue's podcast titles, by server id.
    private fun titles(vararg ids: Long) = ids.map { id -> TestSupport.server.rows("Podcast").first { it["serverId"] == id }["titre"] }

    /**
     * Fails the test if the container never holds an F within the wait. It then reads the
     * container again and casts the result. The type parameter is reified because the check needs
     * F at run time.
     */
    private inline fun <reified F : Fragment> shown(home: HomeActivity): F {
        assertTrue(TestSupport.waitFor { home.supportFragmentManager.findFragmentById(R.id.container) is F })
        return home.supportFragmentManager.findFragmentById(R.id.container) as F
    }

    /**
     * Keyed on the fragment as owner, ViewModelProvider returns the V held in that fragment's
     * ViewModelStore, or creates one if there is none, so assertions read the same live values the
     * screen uses.
     */
    private inline fun <reified V : ViewModel> model(fragment: Fragment) = ViewModelProvider(fragment)[V::class.java]

    private fun tab(home: HomeActivity, item: Int) {
        // Setting selectedItemId on BottomNavigationView selects the item and notifies its
        // listener, as a tap on the tab would.
        home.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = item
    }

    /**
     * Collects text depth first. The visibility check comes first, so a view that is not VISIBLE
     * hides its whole subtree, including any TextView inside it.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        // Text is trimmed and dropped when blank, so a row whose views read "Nouveau", " " and ""
        // yields just ["Nouveau"], and it[0] is its first real text.
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The rows a list shows, each as its texts, once it shows [count] rows that pass [settled]. */
    private fun rows(list: RecyclerView, count: Int, settled: (List<List<String>>) -> Boolean = { true }): List<List<String>> {
        // Only the rows RecyclerView has laid out count as children, not every adapter item, so
        // count is the number of attached rows.
        val read = { (0 until list.childCount).map { texts(list.getChildAt(it)) } }
        // The wait's result is ignored. If the list never settles, rows returns whatever it shows
        // then, and the caller's assertion on it fails.
        TestSupport.waitFor { read().let { it.size == count && settled(it) } }
        return read()
    }

    /**
     * Taps the first attached row that shows exactly this text after trimming. With id 0 the row
     * itself is tapped, otherwise its child with that id. A missing row throws
     * NoSuchElementException.
     */
    private fun click(list: RecyclerView, text: String, id: Int = 0) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        (if (id == 0) row else row.requireViewById<View>(id)).performClick()
    }

    /**
     * Each read removes the intent from the shadow application's queue, so calls must follow the
     * order in which activities were started.
     */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        assertTrue(TestSupport.waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    /**
     * The intent must target cls. setup() then takes the activity through create, start and resume
     * with that intent.
     */
    private fun <T : Activity> start(intent: Intent, cls: Class<T>): T {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The user comes back to [activity] from a screen above it. */
    private fun comeBack(activity: Activity) {
        // performPause and performResume are not public on Activity, so they are called by
        // reflection. This runs onPause and then onResume without building the screen above.
        ReflectionHelpers.callInstanceMethod<Any?>(Activity::class.java, activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any?>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
    }

    /**
     * The query is set without submitting (false), so only the query-change listener reacts to it.
     */
    private fun search(view: View, query: String) = view.requireViewById<QueryView>(R.id.searchview).setQuery(query, false)

    @Test
    fun actusShowsItsSixCarouselsAndOpensSearchAndSettings() {
        val home = TestSupport.home()
        val actus = shown<ActusFragment>(home)
        val model = model<ActusViewModel>(actus)
        val carousels = listOf(R.id.recyclerview_podcasts_proposition, R.id.recyclerview_podcasts_of_week, R.id.recyclerview_best_prep_podcasts,
            R.id.recyclerview_best_nutrition_podcasts, R.id.recyclerview_best_dev_podcasts, R.id.recyclerview_podcasts_short)
        // Waits until every one of the six carousels has at least one attached row before the
        // model values are read.
        assertTrue(TestSupport.waitFor { carousels.all { actus.requireView().requireViewById<RecyclerView>(it).childCount > 0 } })
        // No listening preferences nor listens yet: the propositions are the six newest podcasts.
        assertEquals(titles(5, 2, 12, 8, 3, 9).toSet(), model.podcastsProposition.value!!.map { it.podcast.titre }.toSet())
        // The week's list is compared in order, while the propositions above are compared as sets,
        // because their order is not asserted.
        assertEquals(titles(5, 2, 12, 8, 3, 9), model.podcastsOfWeek.value!!.map { it.podcast.titre })
        assertEquals(titles(4, 1, 2, 3), model.nutrBestPodcasts.value!!.map { it.podcast.titre })
        // The order is not the order of the notes: 3.0 comes before 4.5, and the two unrated
        // podcasts come last.
        assertEquals(listOf(3.0, 4.5, null, null), model.nutrBestPodcasts.value!!.map { it.podcast.note })
        assertEquals("Les meilleurs podcasts : Micro-nutrition", model.subtitleNutrition.value)
        // The model holds four podcasts, but only three rows are waited for, because only attached
        // rows count.
        val best = rows(actus.requireView().requireViewById(R.id.recyclerview_best_nutrition_podcasts), 3)
        assertTrue(best[0].containsAll(listOf("Vitamines du groupe b", "3", "310")))
        val short = rows(actus.requireView().requireViewById(R.id.recyclerview_podcasts_short), 3)
        // The row is passed as the message, so a failure prints what the row did show.
        assertTrue(short[0].toString(), "1mn 35s" in short[0])

        // The header search area and the profile button are tapped in turn, and nextStarted takes
        // their intents in the same order.
        actus.requireView().requireViewById<View>(R.id.linearSearch).performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted().component!!.className)
        actus.requireView().requireViewById<View>(R.id.btnProfile).performClick()
        assertEquals(SettingsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun actusListsKeepTheWeekCutOffAndNoDuplicateProposition() {
        val home = TestSupport.home()
        val now = System.currentTimeMillis()
        val day = TimeUnit.DAYS.toMillis(1)
        // Podcast 1 moves to one minute inside the seven-day limit and podcast 4 to one minute
        // outside it, so the cut-off is tested from both sides.
        for ((id, date) in listOf(1L to now - 7 * day + 60_000, 4L to now - 7 * day - 60_000))
            db.podcastDao().update(db.podcastDao().getByServerId(id)!!.also { it.date = date })
        // Listening preferences Minéraux and Récupération: podcast 2 is also one of the six newest.
        for (sousCategorie in listOf(2L, 6L))
            // Only sub-categories 2 and 6 are marked isFavoris. These are the listening
            // preferences named above.
            db.souscategorieLocalDataDao().insert(SouscategorieLocalData().also { it.sousCategoryId = sousCategorie; it.isFavoris = true })
        // The LoadingCache singleton is reset, and Actus is left and shown again, so the values
        // asserted below come from a load made after these database changes.
        LoadingCache.getInstance().reset()
        tab(home, R.id.fragment_favori)
        shown<FavorisFragment>(home)
        tab(home, R.id.fragment_actus)
        val model = model<ActusViewModel>(shown<ActusFragment>(home))
        // Reading before both loading flags turn false could catch the lists from the earlier
        // load.
        assertTrue(TestSupport.waitFor { model.podcastsPropositionLoadingVisibility.value == false && model.podcastsOfWeekLoadingVisibility.value == false })
        // Podcast 1, now inside the week, is added after the six newest. Podcast 4, now outside
        // it, is not listed.
        assertEquals(titles(5, 2, 12, 8, 3, 9, 1), model.podcastsOfWeek.value!!.map { it.podcast.titre })
        val propositions = model.podcastsProposition.value!!.map { it.podcast.titre }
        // Seven titles with podcast 2 only once, although it is both among the newest and in a
        // chosen sub-category. Sorting by toString() lets nullable titles be compared in either
        // order.
        assertEquals(titles(5, 2, 12, 8, 3, 9, 7).sortedBy { it.toString() }, propositions.sortedBy { it.toString() })
    }

    @Test
    fun categoryTabListsItsPodcastersSearchesAndSubscribes() {
        val home = TestSupport.home()
        // The micro-nutrition tab shows the podcaster list fragment.
        tab(home, R.id.fragment_micro_nutrition)
        val tab = shown<PodcasteurListFragment>(home).requireView()
        val list = tab.requireViewById<RecyclerView>(R.id.recyclerViewPodcasteur)
        // Waiting until every row shows "Nouveau" makes sure the badges have loaded before the
        // names are read. it[0] is each row's first text, the podcaster's name.
        val podcasters = rows(list, 2) { rows -> rows.all { "Nouveau" in it } }
        assertEquals(listOf("Hugo Bernard", "Claire Martin"), podcasters.map { it[0] })

        tab.requireViewById<View>(R.id.linearSearch).performClick()
        search(tab, "hugo")
        // A lower-case part of one podcaster's name leaves that single row.
        assertEquals(listOf("Hugo Bernard"), rows(list, 1).map { it[0] })
        // An empty query brings both rows back, and the test waits for that before going on.
        search(tab, "")
        rows(list, 2)

        // The notification bell is tapped inside the second podcaster's row, not on the row
        // itself.
        click(list, "Claire Martin", R.id.ivNotification)
        val subscriptions = { db.notificationTopicSubscriptionDao().getAllSubscription() }
        // singleOrNull() is null for zero rows or several, so the wait needs exactly one
        // subscription row, and that row marked as sent.
        assertTrue(TestSupport.waitFor { subscriptions().singleOrNull()?.sentToServer == true })
        assertEquals(true, subscriptions().single().isAdd)
        // The server must have received this one add request and nothing else.
        assertEquals(listOf("ADD:1"), TestSupport.server.topicRequests())
        tab.requireViewById<View>(R.id.btnProfile).performClick()
        assertEquals(SettingsActivity::class.java.name, nextStarted().component!!.className)

        // With the search still on, a refresh that leaves no podcaster shows the empty text.
        search(tab, "hugo")
        // The list must show the search result again before the server rows are deleted.
        rows(list, 1)
        for (id in listOf(1L, 2L)) TestSupport.server.delete("Podcasteur", id)
        // onRefresh is called on the fragment directly, which reloads while the query still
        // filters.
        shown<PodcasteurListFragment>(home).onRefresh()
        rows(list, 0)
        // isShown is true only if the view and all its ancestors are visible and attached.
        assertTrue(tab.requireViewById<View>(R.id.tvEmptyList).isShown)
    }

    @Test
    fun filtersKeepOnlyTheChosenSubCategory() {
        val home = TestSupport.home()
        tab(home, R.id.fragment_micro_nutrition)
        val tab = shown<PodcasteurListFragment>(home).requireView()
        val list = tab.requireViewById<RecyclerView>(R.id.recyclerViewPodcasteur)
        rows(list, 2) { rows -> rows.all { "Nouveau" in it } }

        // The filter button starts FiltresActivity.
        tab.requireViewById<View>(R.id.linearFilters).performClick()
        val intent = nextStarted()
        // getLongExtra falls back to 0, so a missing extra fails these equalities instead of
        // throwing.
        assertEquals(1L, intent.getLongExtra("ARG_CATEGORY_ID", 0))
        assertEquals(2L, intent.getLongExtra("ARG_POSITION", 0))
        // The started activity has to be built by hand, because Robolectric only records the
        // start.
        val filtres = start(intent, FiltresActivity::class.java)
        val choices = filtres.requireViewById<RecyclerView>(R.id.recyclerViewSousCategorie)
        // The three sub-categories of category 1, in order.
        assertEquals(listOf("Vitamines", "Minéraux", "Compléments"), rows(choices, 3).map { it[0] })
        click(choices, "Minéraux")
        // Validating with btVoir finishes the filter screen and stores the choice in the
        // FiltresManager singleton, under category id 1.
        filtres.requireViewById<View>(R.id.btVoir).performClick()
        assertTrue(filtres.isFinishing)
        assertEquals(listOf("Minéraux"), FiltresManager.getInstance().selectedFilters[1L]!!.map { it.nom })

        // Only Minéraux counts now: Claire Martin's new podcast is in it and comes first, Hugo
        // Bernard has none of his two podcasts in it.
        comeBack(home)
        // The list has two rows before and after filtering. Waiting for an "Aucun podcast" row is
        // what tells the filtered list apart.
        val filtered = rows(list, 2) { rows -> rows.any { "Aucun podcast" in it } }
        assertEquals(listOf("Claire Martin", "Hugo Bernard"), filtered.map { it[0] })
        assertTrue(filtered.toString(), "Nouveau" in filtered[0] && "Aucun podcast" in filtered[1])

        // A choice left without validating changes nothing.
        tab.requireViewById<View>(R.id.linearFilters).performClick()
        val left = start(nextStarted(), FiltresActivity::class.java)
        // rows(it, 3) inside also waits for the three choices to be attached before one is tapped.
        click(left.requireViewById<RecyclerView>(R.id.recyclerViewSousCategorie).also { rows(it, 3) }, "Vitamines")
        // Backing out skips btVoir, so the stored selection must still be Minéraux alone.
        left.onBackPressed()
        assertEquals(listOf("Minéraux"), FiltresManager.getInstance().selectedFilters[1L]!!.map { it.nom })
    }

    @Test
    fun podcasterInTabSplitsNewToListenAndListened() {
        val home = TestSupport.home()
        tab(home, R.id.fragment_micro_nutrition)
        // Taps the second podcaster's row in the tab, which puts a PodcastListFragment in the
        // container, then waits for its two podcasts. The lambda is called again after going back,
        // to read a fresh list.
        val open = {
            val list = shown<PodcasteurListFragment>(home).requireView().requireViewById<RecyclerView>(R.id.recyclerViewPodcasteur)
            rows(list, 2)
            click(list, "Claire Martin")
            val model = model<PodcastListViewModel>(shown<PodcastListFragment>(home))
            assertTrue(TestSupport.waitFor { model.podcastsToDisplay.value?.size == 2 })
            model
        }
        // Each item becomes its title, isNew and isAlreadyListened.
        val split = { model: PodcastListViewModel -> model.podcastsToDisplay.value!!.map { Triple(it.podcast.titre, it.isNew, it.isAlreadyListened) } }
        val model = open()
        // Podcast 2 is new and unlistened and comes first. Podcast 1 is neither new nor listened.
        assertEquals(listOf(Triple(titles(2)[0], true, false), Triple(titles(1)[0], false, false)), split(model))

        val page = shown<PodcastListFragment>(home).requireView()
        page.requireViewById<View>(R.id.linearSearch).performClick()
        // The query has no accent, yet it finds podcast 2 alone.
        search(page, "magnesium")
        assertTrue(TestSupport.waitFor { model.podcastsToDisplay.value!!.map { it.podcast.titre } == titles(2) })
        page.requireViewById<View>(R.id.ivNotification).performClick()
        // The page's bell sends the same single add request as the bell in the tab row.
        assertTrue(TestSupport.waitFor { TestSupport.server.topicRequests() == listOf("ADD:1") })
        page.requireViewById<View>(R.id.ivShare).performClick()
        // Sharing starts a chooser, not a target app directly.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().action)
        page.requireViewById<View>(R.id.ivPodcasteur).performClick()
        assertEquals(PodcasteurActivity::class.java.name, nextStarted().component!!.className)

        // The player marks what was listened to (PlayerService): the new podcast 2 this time.
        db.podcastLocalDataDao().insert(PodcastLocalData().also { it.podcastId = 2; it.isListened = true; it.nbEcoute = 1 })
        // Going back pops the podcast list to the podcaster list, so open() shows the list again
        // from the database. The listened podcast 2 now comes after podcast 1 and is still flagged
        // new.
        home.onBackPressed()
        assertEquals(listOf(Triple(titles(1)[0], false, false), Triple(titles(2)[0], true, true)), split(open()))
    }

    @Test
    fun podcasterPageFromAPodcastListsItsPodcasts() {
        val home = TestSupport.home()
        val actus = shown<ActusFragment>(home).requireView()
        val best = actus.requireViewById<RecyclerView>(R.id.recyclerview_best_nutrition_podcasts)
        // The three attached rows must be there before one is tapped by title.
        rows(best, 3)
        click(best, "Vitamines du groupe b")
        val podcast = start(nextStarted(), PodcastActivity::class.java)
        // The podcaster name becomes non-blank only once the podcast's data has been bound.
        assertTrue(TestSupport.waitFor { podcast.requireViewById<TextView>(R.id.tvPodcasterName).text.isNotBlank() })
        // A description link that no installed app opens is tapped: the page stays.
        shadowOf(app).checkActivities(true)
        val description = podcast.requireViewById<WebView>(R.id.webview_podcast_description)
        // A hand-built request for a mailto link. Each member answers as a tapped main-frame GET
        // link with no headers would.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:contact@example.com")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }
        // true means the client handled the link, so the WebView does not load it. Without an
        // exception escaping, the page stays.
        assertTrue(shadowOf(description).webViewClient.shouldOverrideUrlLoading(description, link))
        // Back to recording starts without resolving them, which the next tap relies on.
        shadowOf(app).checkActivities(false)
        podcast.requireViewById<View>(R.id.tvPodcasterName).performClick()
        val page = start(nextStarted(), PodcasteurActivity::class.java)
        assertEquals("Hugo Bernard", page.requireViewById<TextView>(R.id.tvPodcasterName).text.toString())
        // Three rows: the header and his two podcasts.
        val rows = rows(page.requireViewById(R.id.recyclerViewPodcast), 3)
        // The header, then his podcasts, the most listened first.
        assertEquals(titles(4, 3), rows.drop(1).map { row -> titles(4, 3).first { it in row } })
    }

    @Test
    fun favouritesKeepTheirDraggedOrder() {
        val home = TestSupport.home()
        val now = System.currentTimeMillis()
        // Podcasts 1, 2 and 3 are favourited with dateFavori one millisecond apart, in that order,
        // and with no indexFavoris.
        for ((i, id) in listOf(1L, 2L, 3L).withIndex())
            db.podcastLocalDataDao().insert(PodcastLocalData().also { it.podcastId = id; it.dateFavori = now + i; it.nbEcoute = 0 })
        // Removed from the favourites (PodcastViewModel.onFavClicked).
        db.podcastLocalDataDao().insert(PodcastLocalData().also { it.podcastId = 4; it.dateFavori = -1; it.nbEcoute = 0 })
        // Each call switches to the favourites tab and waits for three podcasts. It returns the
        // fragment then shown and its model.
        val favourites = {
            tab(home, R.id.fragment_favori)
            val fragment = shown<FavorisFragment>(home)
            val model = model<FavorisViewModel>(fragment)
            assertTrue(TestSupport.waitFor { model.podcastsToDisplay.value?.size == 3 })
            fragment to model
        }
        val (fragment, model) = favourites()
        // With no dragged order yet, the favourites follow their dateFavori order.
        assertEquals(titles(1, 2, 3), model.podcastsToDisplay.value!!.map { it.podcast.titre })
        // Three favourites, but only two rows are attached on this screen.
        rows(fragment.requireView().requireViewById(R.id.recyclerViewPodcastToListen), 2)

        // Moving index 0 to 2 makes podcast 1 last. The wait ends once its indexFavoris of 2 is
        // stored.
        model.movePodcast(0, 2)
        assertTrue(TestSupport.waitFor { db.podcastLocalDataDao().getByPodcastServerId(1)!!.indexFavoris == 2 })
        tab(home, R.id.fragment_actus)
        shown<ActusFragment>(home)
        // Leaving the tab and coming back reloads the list, which must now read 2, 3, 1.
        assertEquals(titles(2, 3, 1), favourites().second.podcastsToDisplay.value!!.map { it.podcast.titre })

        val page = shown<FavorisFragment>(home).requireView()
        search(page, "magnesium")
        // The fragment and its model are looked up again inside the wait, not reused from before
        // the tab switch.
        assertTrue(TestSupport.waitFor { model<FavorisViewModel>(shown<FavorisFragment>(home)).podcastsToDisplay.value!!.map { it.podcast.titre } == titles(2) })
        val list = page.requireViewById<RecyclerView>(R.id.recyclerViewPodcastToListen)
        rows(list, 1)
        // The tap goes to card_view_podcast inside the row, which opens the podcast.
        click(list, "Magnésium et fatigue", R.id.card_view_podcast)
        assertEquals(PodcastActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun searchFindsAPodcastWithoutItsAccents() {
        val home = TestSupport.home()
        shown<ActusFragment>(home).requireView().requireViewById<View>(R.id.linearSearch).performClick()
        val screen = start(nextStarted(), SearchActivity::class.java)
        val list = screen.requireViewById<RecyclerView>(R.id.recyclerview_search)
        // The results must number 12 before any query, so the later count of 1 shows the query
        // took effect.
        assertTrue(TestSupport.waitFor { screen.viewModel.podcastSearchList.value?.size == 12 })
        // This screen's SearchView has the id search_view, not the searchview used by the tabs.
        screen.requireViewById<QueryView>(R.id.search_view).setQuery("magnesium", false)
        assertTrue(TestSupport.waitFor { screen.viewModel.podcastSearchList.value?.size == 1 })
        // The query has no accent, yet the one attached row shows the accented title.
        assertTrue(rows(list, 1).single().contains("Magnésium et fatigue"))
        click(list, "Magnésium et fatigue")
        assertEquals(PodcastActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun settingsRowsOpenTheirScreensAndHideTheCodeForASubscriber() {
        val home = TestSupport.home()
        shown<ActusFragment>(home).requireView().requireViewById<View>(R.id.btnProfile).performClick()
        val intent = nextStarted()
        val settings = start(intent, SettingsActivity::class.java)
        val list = settings.requireViewById<RecyclerView>(R.id.recyclerview_settings)
        // Six rows, each named by its first text.
        val names = rows(list, 6).map { it[0] }
        // Each row is tapped in turn. An intent without a component, such as a browser link, is
        // recorded as its action and data.
        val opened = names.map { name ->
            click(list, name)
            nextStarted().let { it.component?.className ?: "${it.action} ${it.dataString}" }
        }
        // Four screens, then the two legal pages as ACTION_VIEW intents on the CGU and CGV URLs.
        assertEquals(listOf(SubscriptionActivity::class.java.name, PartnershipCodeActivity::class.java.name,
            ListeningPreferencesActivity::class.java.name, OnboardingActivity::class.java.name,
            "${Intent.ACTION_VIEW} ${Constants.CGU_URL}", "${Intent.ACTION_VIEW} ${Constants.CGV_URL}"), opened)

        db.kmsubscriptionDao().insert(KMSubscription().also { it.productId = "pro_one_month" })
        // A second SettingsActivity built from the same intent reads the subscription inserted
        // just above.
        val subscriber = start(intent, SettingsActivity::class.java)
        val shownNames = rows(subscriber.requireViewById(R.id.recyclerview_settings), 5).map { it[0] }
        // Minus on a list removes the first matching element, so the other five rows must keep
        // their order.
        assertEquals(names - "Saisir un code partenaire", shownNames)
    }

    @Test
    fun searchingWithTheKeyboardDownDoesNotBringItUp() {
        val home = TestSupport.home()
        shown<ActusFragment>(home).requireView().requireViewById<View>(R.id.linearSearch).performClick()
        // search_src_text is the text field inside the appcompat SearchView.
        val field = start(nextStarted(), SearchActivity::class.java).requireViewById<TextView>(R.id.search_src_text)
        val keyboard = shadowOf(app.getSystemService(android.view.inputmethod.InputMethodManager::class.java))
        val changes = arrayListOf<Boolean>()
        // Every show or hide of the soft keyboard is recorded.
        keyboard.setSoftInputVisibilityHandler { changes.add(it) }
        assertTrue(!keyboard.isSoftInputVisible)
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // Pressing the search action must cause no change at all, neither a show nor a hide.
        assertEquals(listOf<Boolean>(), changes)
    }
}
