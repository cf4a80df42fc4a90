/*
 * Tests the Room database and its sync helpers directly, without any screen: the schema version
 * and tables, rebuilding an old file, download file names, name-based lookups in
 * SynchronizableFactory, how queued pushes merge, and the order of the playlist and favourites.
 * TestSupport.reset() runs before each test, and the database is then taken from Injection. Reset
 * runs again after each test, so no rows carry over. The factory's JSON input is read through Gson
 * JsonReader.
 */
package com.dradedor.knowminut

import android.database.sqlite.SQLiteDatabase
import com.dradedor.bleu122utils.entities.ObjectToPush
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.SynchronizableFactory
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.PodcastLocalData
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Set in setUp before every test.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Reset comes before the database is taken, so each test starts from the state reset
        // leaves.
        TestSupport.reset()
        db = Injection.injectAppDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = TestSupport.reset()

    /**
     * A JsonReader can be read only once, so each call wraps the text in a new reader.
     */
    private fun json(text: String) = JsonReader(StringReader(text))

    @Test
    fun databaseOpensAtVersion10WithEveryTableAndTheSearchView() {
        // Opening readableDatabase creates or upgrades the file, and the schema must end at
        // version 10.
        val sqlite = db.openHelper.readableDatabase
        assertEquals(10, sqlite.version)
        val names = HashSet<String>()
        // sqlite_master lists every table, view, index and trigger. Each entry is kept as
        // "type:name".
        sqlite.query("SELECT type, name FROM sqlite_master").use { while (it.moveToNext()) names.add(it.getString(0) + ":" + it.getString(1)) }
        for (table in listOf("Categorie", "Podcasteur", "Podcast", "Signalement", "Souscategorie", "Nbecoute",
                "NbNouvellesEcoutesMobile", "PodcastLocalData", "Notepodcast", "ObjectToPush", "NotificationTopicSubscription",
                "SouscategorieLocalData", "Ecoutepro", "KMSubscription", "KMCodePromo", "BinaryToPush"))
            assertTrue(table, "table:$table" in names)
        // PodcastSearch must exist as a view, not as a table.
        assertTrue("view:PodcastSearch" in names)
    }

    @Test
    fun anInstalledVersionWithNoMigrationPathIsRecreated() {
        val context = RuntimeEnvironment.getApplication()
        // An empty file is written under the database's name at version 4 before this test first
        // uses the database. Reaching version 10 below means the file was rebuilt instead of
        // migrated.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("KNOWMINUT_DB").apply { parentFile!!.mkdirs() }, null)
            .apply { version = 4 }.close()
        assertEquals(10, db.openHelper.readableDatabase.version)
    }

    @Test
    fun aDownloadIsNamedByTheWholeMd5OfItsAudioUrl() {
        val podcast = Podcast().also { it.audioUrl = "a" }
        // The expected name is all 32 hex digits of the digest, with no shortening and no
        // extension.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", podcast.getDownloadedFile(RuntimeEnvironment.getApplication()).name)
    }

    @Test
    fun syncedRepositoriesRoundTripByServerIdAndDeleteByServerTypeName() = runBlocking {
        // The entity class names are mapped to the objectType names the delete JSON uses, which
        // differ in form, as Nbecoute and NB_ECOUTE do.
        val serverTypes = mapOf("Categorie" to "CATEGORIE", "Podcasteur" to "PODCASTEUR", "Podcast" to "PODCAST",
            "Signalement" to "SIGNALEMENT", "Souscategorie" to "SOUSCATEGORIE", "Nbecoute" to "NB_ECOUTE",
            "Notepodcast" to "NOTE_PODCAST", "SouscategorieLocalData" to "SOUSCATEGORIELOCALDATA",
            "Ecoutepro" to "ECOUTE_PRO", "KMSubscription" to "KMSUBSCRIPTION", "KMCodePromo" to "KMCODEPROMO")
        for ((name, serverType) in serverTypes) {
            // The !! fails the test for any name the factory does not know.
            val dao = SynchronizableFactory.getSynchronizableDaoByName(db, name)!!
            val repository = SynchronizableFactory.getSynchronizableRepositoryByName(name, dao)!!
            // Only serverId 7 and lastModifDate 1 are given. The entity's class name must equal
            // the name it was asked for.
            val entity = SynchronizableFactory.getSynchronizableEntityFromJson(name, json("{\"serverId\":7,\"lastModifDate\":1}"))!!
            assertEquals(name, entity.javaClass.simpleName)
            repository.insert(entity)
            val stored = repository.getByServerId(7)!!
            stored.lastModifDate = 2
            // An empty first list and the changed entity in the second. The read-back must show
            // lastModifDate 2.
            repository.saveAll(arrayListOf(), arrayListOf<SynchronizableEntity>(stored))
            assertEquals(name, 2L, repository.getByServerId(7)!!.lastModifDate)
            // Deleting goes by the server's type name and server id. It must report true and leave
            // no row for id 7.
            assertTrue(name, SynchronizableFactory.getSynchronizableEntityToDelete(json("{\"objectType\":\"$serverType\",\"serverId\":7}"), db))
            assertNull(name, repository.getByServerId(7))
        }
    }

    @Test
    fun factoryReadsEntityFieldsFromJsonAndRejectsUnknownNames() {
        val podcast = SynchronizableFactory.getSynchronizableEntityFromJson("Podcast",
            json("{\"serverId\":4,\"titre\":\"Sommeil\",\"date\":1700000000000,\"isPro\":true,\"podcasteurId\":2}")) as Podcast
        assertEquals("Sommeil", podcast.titre)
        assertEquals(1700000000000L, podcast.date)
        assertEquals(true, podcast.isPro)
        assertEquals(2L, podcast.podcasteurId)
        // An unknown name gives null, not an exception, both for an entity and for a DAO.
        assertNull(SynchronizableFactory.getSynchronizableEntityFromJson("Inconnu", json("{}")))
        assertNull(SynchronizableFactory.getSynchronizableDaoByName(db, "Inconnu"))
    }

    @Test
    fun saveObjectToPushMergesPendingOperations() {
        val dao = Injection.injectObjectToPushDao(RuntimeEnvironment.getApplication())
        dao.saveObjectToPush(ObjectToPush("Notepodcast", 1, "ADD"))
        // An ADD followed by an UPDATE for the same row returns -1 and keeps a single entry.
        assertEquals(-1L, dao.saveObjectToPush(ObjectToPush("Notepodcast", 1, "UPDATE")))
        assertEquals(1, dao.getAllObjectsToPushSize())
        dao.saveObjectToPush(ObjectToPush("Signalement", 2, "UPDATE"))
        dao.saveObjectToPush(ObjectToPush("Signalement", 3, "ADD"))
        // Signalement 2 goes from UPDATE to DELETE and returns a positive id, and only one entry
        // for row 2 remains.
        assertTrue(dao.saveObjectToPush(ObjectToPush("Signalement", 2, "DELETE")) > 0)
        // A DELETE after the pending ADD of Notepodcast 1 returns -1 and removes the entry, as the
        // list below shows.
        assertEquals(-1L, dao.saveObjectToPush(ObjectToPush("Notepodcast", 1, "DELETE")))
        assertEquals(listOf("2 DELETE", "3 ADD"), dao.getAllObjectsToPush().map { "${it.idRow} ${it.operation}" })
    }

    @Test
    fun playlistAndFavouritesComeBackInTheirOrder() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val podcasts = Injection.injectPodcastRepository(context)
        val localData = Injection.injectPodcastLocalDataRepository(context)
        // Playlist indexes 2, 0, -1 and 1. Favourite indexes 1, null, 0 and 2. dateFavori is -1
        // for podcast 2 only.
        for ((serverId, playlist, favori) in listOf(Triple(1L, 2, 1), Triple(2L, 0, null), Triple(3L, -1, 0), Triple(4L, 1, 2))) {
            podcasts.insert(Podcast().also { it.serverId = serverId; it.titre = "P$serverId" })
            localData.save(PodcastLocalData().also {
                it.podcastId = serverId
                it.indexPlaylist = playlist
                it.indexFavoris = favori
                it.dateFavori = if (serverId == 2L) -1L else 1000L + serverId
            })
        }
        // Sorted by indexPlaylist, 0 (podcast 2), 1 (podcast 4), 2 (podcast 1), with -1 left out.
        assertEquals(listOf(2L, 4L, 1L), localData.getPlaylist().map { it.podcastId })
        // Podcast 2, whose dateFavori is -1, is left out. The rest follow indexFavoris 0, 1 and 2,
        // giving podcasts 3, 1 and 4.
        assertEquals(listOf(3L, 1L, 4L), podcasts.getAllPodcastsFavoris().map { it.serverId })
        localData.resetPlaylist()
        assertTrue(localData.getPlaylist().isEmpty())
    }
}
