/*
 * Tests SyncManager against the test ContentServer: full and incremental pulls, the push of queued
 * local changes, the mapping of server statuses to results, partnership codes and topic
 * subscriptions, plus SyncViewModel's offline path. setUp starts the server and resets state, and
 * tearDown resets again so no test leaks into the next. sync builds the default request params,
 * overrides lastPullDate and blocks on doSync, while count reads row counts straight from SQLite
 * so local tables can be compared with server.rows. Two tests reach the private pull and isSync
 * members by reflection, so renaming them breaks these tests.
 */
package com.dradedor.knowminut

import android.content.Context
import android.net.ConnectivityManager
import com.dradedor.bleu122utils.entities.ObjectToPush
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.NbNouvellesEcoutesMobile
import com.dradedor.knowminut.databases.entities.Notepodcast
import com.dradedor.knowminut.databases.entities.Signalement
import com.dradedor.knowminut.managers.SyncManager
import com.dradedor.knowminut.utils.WebServicesUtils
import com.dradedor.knowminut.viewmodels.SyncViewModel
import com.google.gson.stream.JsonReader
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.reset()
        db = Injection.injectAppDatabase(context)
    }

    @After
    fun tearDown() = TestSupport.reset()

    /**
     * "0" asks for everything; on success the returned value is reused as the next lastPullDate,
     * and on failure it is compared with the SyncManager result constants.
     */
    private fun sync(lastPullDate: String = "0") = runBlocking {
        val params = WebServicesUtils.getDefaultParams(context)
        params["lastPullDate"] = lastPullDate
        SyncManager.getInstance().doSync(db, params)
    }

    /**
     * The table name is put straight into the SQL, and use closes the cursor after the single
     * count is read.
     */
    private fun count(table: String) = db.openHelper.readableDatabase.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun firstSyncFillsEverySyncedTableFromTheCatalogue() {
        sync()
        // Each name is both a local table and a server collection, so the counts must match one
        // for one.
        for (type in listOf("Categorie", "Souscategorie", "Podcasteur", "Podcast", "Nbecoute", "Notepodcast"))
            assertEquals(type, server.rows(type).size, count(type))
        val podcast = db.podcastDao().getByServerId(1)!!
        assertEquals(server.rows("Podcast").first { it["serverId"] == 1L }["titre"], podcast.titre)
        // Audio URLs must point at the test server's base URL.
        assertTrue(podcast.audioUrl!!.startsWith(server.baseUrl()))
    }

    @Test
    fun secondSyncUpdatesInPlaceAndDeletes() {
        val lastPullDate = sync()
        // HashMap copies the stored row, so the new title reaches the server only through put.
        val podcast = HashMap(server.rows("Podcast").first { it["serverId"] == 2L })
        podcast["titre"] = "Nouveau titre"
        server.put("Podcast", podcast)
        server.delete("Podcasteur", 6)
        sync(lastPullDate)
        assertEquals(server.rows("Podcast").size, count("Podcast"))
        assertEquals("Nouveau titre", db.podcastDao().getByServerId(2)!!.titre)
        assertNull(db.podcasteurDao().getByServerId(6))
        // After podcaster 6 is deleted, exactly 5 must remain locally.
        assertEquals(5, count("Podcasteur"))
    }

    @Test
    fun queuedChangesArePushedThenLeaveTheQueue() {
        sync()
        val queue = db.objectToPushDao()
        // Each change is inserted locally, and its row id is queued as an "ADD" ObjectToPush under
        // its entity name.
        val note = Notepodcast().also { it.podcastId = 3; it.notation = 4.0 }
        queue.saveObjectToPush(ObjectToPush("Notepodcast", db.notepodcastDao().insert(note), "ADD"))
        val report = Signalement("Contenu inapproprié", 3)
        queue.saveObjectToPush(ObjectToPush("Signalement", db.signalementDao().insert(report)!!, "ADD"))
        val listens = NbNouvellesEcoutesMobile().also { it.podcastId = 3; it.nbNouvellesEcoutes = 2 }
        queue.saveObjectToPush(ObjectToPush("NbNouvellesEcoutesMobile", db.nbnouvellesecoutesmobileDao().insert(listens), "ADD"))
        // Read before the push so the server's new total can be checked as this value plus 2.
        val totalBefore = db.nbecouteDao().getByPodcastId(3)!!.total!!

        // Any lastPullDate other than "0" is accepted here; the queued objects go out during this
        // sync.
        sync("1")
        // After a successful push the queue, the report table and the new-listens table are empty,
        // while the note stays and is matched to its server id.
        assertEquals(0, queue.getAllObjectsToPushSize())
        assertEquals(0, count("Signalement"))
        assertEquals(0, count("NbNouvellesEcoutesMobile"))
        assertEquals(listOf("Contenu inapproprié"), server.rows("Signalement").map { it["raison"] })
        val pushedNote = server.rows("Notepodcast").last()
        assertNotNull(db.notepodcastDao().getByServerId(pushedNote["serverId"] as Long))
        assertEquals(server.rows("Notepodcast").size, count("Notepodcast"))
        assertEquals(totalBefore + 2, db.nbecouteDao().getByPodcastId(3)!!.total)
    }

    @Test
    fun serverRefusalsGiveTheirSyncResults() {
        // 458 gives SYNC_FORCE_UPDATE, 422 gives SYNC_ERROR_422 and 500 gives SYNC_ERROR.
        for ((status, result) in listOf(458 to SyncManager.SYNC_FORCE_UPDATE, 422 to SyncManager.SYNC_ERROR_422, 500 to SyncManager.SYNC_ERROR)) {
            server.setStatus("/api/sync", status)
            assertEquals(result, sync())
        }
    }

    @Test
    fun partnershipCodesAreCheckedAndUsed() {
        val sync = SyncManager.getInstance()
        // The check returns the status the server gives for each fixture code: 200, 431 or 432.
        assertEquals(200, sync.checkPartnershipCodeValidity("BIENVENUE", context, true))
        assertEquals(431, sync.checkPartnershipCodeValidity("EXPIRE2020", context, true))
        assertEquals(432, sync.checkPartnershipCodeValidity("DEJAUTILISE", context, true))
        // Using a valid code returns the partner's name and marks the code used, so a second use
        // and an invalid code both give null.
        assertEquals("Club Forme", sync.usePartnershipCode("BIENVENUE", context))
        assertEquals(true, server.code("BIENVENUE")["used"])
        assertNull(sync.usePartnershipCode("BIENVENUE", context))
        assertNull(sync.usePartnershipCode("EXPIRE2020", context))
    }

    @Test
    fun podcasterSubscriptionIsSentToTheServer() {
        val sync = SyncManager.getInstance()
        assertTrue(sync.addOrRemoveTopicSubscription(true, context, 3))
        assertTrue(sync.addOrRemoveTopicSubscription(false, context, 3))
        // The server records each request in order, as the action and the podcaster id.
        assertEquals(listOf("ADD:3", "REMOVE:3"), server.topicRequests())
    }

    @Test
    fun pullReadsPastNullValuesAndEntitiesTheAppDoesNotKeep() = runBlocking {
        // A suspend function seen through reflection takes a Continuation as its last parameter,
        // so the lookup lists it.
        val pull = SyncManager::class.java.getDeclaredMethod("pull", AppDatabase::class.java, JsonReader::class.java,
            Continuation::class.java).apply { isAccessible = true }
        // The answer has a null to_delete, an entity the app does not keep and one Categorie; pull
        // must skip the first two, store the third and return "42".
        val answer = "{\"to_delete\":null,\"to_update\":{\"Inconnu\":[{\"serverId\":1}],\"Categorie\":[{\"serverId\":9,\"nom\":\"Sommeil\"}]},\"lastPullDate\":\"42\"}"
        // The test's own continuation is passed in, so a direct return or a later resumption both
        // produce the value.
        val lastPullDate = suspendCoroutineUninterceptedOrReturn<Any?> {
            pull.invoke(SyncManager.getInstance(), db, JsonReader(StringReader(answer)), it)
        }
        assertEquals("42", lastPullDate)
        assertEquals("Sommeil", db.categorieDao().getByServerId(9)!!.nom)
    }

    @Test
    fun aSyncAskedForDuringAnotherIsRefusedWithoutFreeingIt() {
        val manager = SyncManager.getInstance()
        // Setting the private flag makes a sync look as if one is already running.
        val isSync = SyncManager::class.java.getDeclaredField("isSync").apply { isAccessible = true }
        isSync.set(manager, true)
        // Two refusals in a row, with no podcasts pulled, show that a refused call does not clear
        // the flag.
        assertEquals(SyncManager.SYNC_ERROR, sync())
        assertEquals(SyncManager.SYNC_ERROR, sync())
        assertEquals(0, count("Podcast"))
        isSync.set(manager, false)
        sync()
        assertEquals(server.rows("Podcast").size, count("Podcast"))
    }

    @Test
    fun aSyncAskedForOfflineLetsTheNextOneRunOnceOnline() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(connectivityManager)
        // The current network is saved so it can be restored once the offline attempt is done.
        val network = connectivityManager.activeNetworkInfo
        var synced = false
        val viewModel = object : SyncViewModel() {
            // Records success in place of the view model's own handling.
            override fun onSyncSuccess(context: Context) { synced = true }
        }
        connectivity.setActiveNetworkInfo(null)
        viewModel.doSync(context)
        // An offline first sync raises the first-launch dialog flag instead of syncing.
        assertTrue(TestSupport.waitFor { viewModel.showDialogFirstLaunch.value == true })
        connectivity.setActiveNetworkInfo(network)
        // Once back online, the next call must actually run, proving the offline attempt left
        // nothing blocked.
        viewModel.doSync(context)
        assertTrue(TestSupport.waitFor { synced })
        assertEquals(server.rows("Podcast").size, count("Podcast"))
    }
}
