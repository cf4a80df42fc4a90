package com.dradedor.knowminut

import androidx.room.RoomDatabase
import contentserver.ContentServer
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import java.nio.file.Paths

/**
 * Clears the app's singletons, so that each test starts from a new database on its own context,
 * and installs Firebase's provider as the device does at process start.
 */
object TestSupport {
    private val singletons = listOf(
        "databases.AppDatabase", "databases.repositories.CategorieRepository",
        "databases.repositories.EcouteproRepository", "databases.repositories.KMCodePromoRepository",
        "databases.repositories.KMSubscriptionRepository", "databases.repositories.NbecouteRepository",
        "databases.repositories.NbNouvellesEcoutesMobileRepository", "databases.repositories.NotepodcastRepository",
        "databases.repositories.NotificationTopicSubscriptionRepository", "databases.repositories.PodcastLocalDataRepository",
        "databases.repositories.PodcastRepository", "databases.repositories.PodcasteurRepository",
        "databases.repositories.SignalementRepository", "databases.repositories.SouscategorieLocalDataRepository",
        "databases.repositories.SouscategorieRepository", "managers.SyncManager",
    )
    private var port = 0
    private var server: ContentServer? = null

    /**
     * Starts the content-server stand-in afresh from its catalogue, always on the same port, which
     * the app reads once through the knowminut.server property.
     */
    fun startServer(): ContentServer {
        server?.stop()
        val started = ContentServer.start(Paths.get("../stubs/server"), port)
        port = started.baseUrl().substringAfterLast(':').toInt()
        System.setProperty("knowminut.server", started.baseUrl())
        server = started
        return started
    }

    fun reset() {
        for (name in singletons) {
            val field = Class.forName("com.dradedor.knowminut.$name").getDeclaredField("instance")
            field.isAccessible = true
            (field.get(null) as? RoomDatabase)?.close()
            field.set(null, null)
        }
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dradedor.knowminut.firebaseinitprovider")
    }
}
