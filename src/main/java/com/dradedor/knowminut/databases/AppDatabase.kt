/*
 * Declares the app's Room database: sixteen entity tables, the PodcastSearch view, one DAO
 * accessor per table, and the SQL steps that carry older on-disk schemas up to version 10.
 * getInstance builds the database once and returns that same object to every later caller. Callers
 * reach the data only through the DAO accessors.
 */
package com.dradedor.knowminut.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dradedor.bleu122utils.daos.BinaryToPushDao
import com.dradedor.bleu122utils.daos.ObjectToPushDao
import com.dradedor.bleu122utils.entities.BinaryToPush
import com.dradedor.bleu122utils.entities.ObjectToPush
import com.dradedor.knowminut.databases.daos.CategorieDao
import com.dradedor.knowminut.databases.daos.EcouteproDao
import com.dradedor.knowminut.databases.daos.KMCodePromoDao
import com.dradedor.knowminut.databases.daos.KMSubscriptionDao
import com.dradedor.knowminut.databases.daos.NbNouvellesEcoutesMobileDao
import com.dradedor.knowminut.databases.daos.NbecouteDao
import com.dradedor.knowminut.databases.daos.NotepodcastDao
import com.dradedor.knowminut.databases.daos.NotificationTopicSubscriptionDao
import com.dradedor.knowminut.databases.daos.PodcastDao
import com.dradedor.knowminut.databases.daos.PodcastLocalDataDao
import com.dradedor.knowminut.databases.daos.PodcasteurDao
import com.dradedor.knowminut.databases.daos.SignalementDao
import com.dradedor.knowminut.databases.daos.SouscategorieDao
import com.dradedor.knowminut.databases.daos.SouscategorieLocalDataDao
import com.dradedor.knowminut.databases.entities.*
import com.dradedor.knowminut.models.PodcastSearch

/**
 * After a migration, Room compares each table with the schema it expects from the entity. The
 * column names, types, NOT NULL flags and keys in the SQL below must therefore match the entity
 * classes, or opening fails. Any change to an entity or the view also needs a higher version and a
 * new step.
 */
@Database(entities = [Categorie::class, Podcasteur::class, Podcast::class, Signalement::class, Souscategorie::class, Nbecoute::class, NbNouvellesEcoutesMobile::class, PodcastLocalData::class, Notepodcast::class, ObjectToPush::class, NotificationTopicSubscription::class, SouscategorieLocalData::class, Ecoutepro::class, KMSubscription::class, KMCodePromo::class, BinaryToPush::class], views = [PodcastSearch::class], version = 10, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun categorieDao(): CategorieDao
    abstract fun podcasteurDao(): PodcasteurDao
    abstract fun podcastDao(): PodcastDao
    abstract fun signalementDao(): SignalementDao
    abstract fun souscategorieDao(): SouscategorieDao
    abstract fun nbecouteDao(): NbecouteDao
    abstract fun nbnouvellesecoutesmobileDao(): NbNouvellesEcoutesMobileDao
    abstract fun podcastLocalDataDao(): PodcastLocalDataDao
    abstract fun notepodcastDao(): NotepodcastDao
    abstract fun objectToPushDao(): ObjectToPushDao
    abstract fun notificationTopicSubscriptionDao(): NotificationTopicSubscriptionDao
    abstract fun souscategorieLocalDataDao(): SouscategorieLocalDataDao
    abstract fun ecouteproDao(): EcouteproDao
    abstract fun kmsubscriptionDao(): KMSubscriptionDao
    abstract fun kmcodepromoDao(): KMCodePromoDao
    abstract fun binaryToPushDao(): BinaryToPushDao

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * without taking the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Name of the database file; a different name would open a new, empty file instead of the
         * existing data.
         */
        private const val DATABASE_NAME = "KNOWMINUT_DB"

        /**
         * The outer test skips the lock once the database is built. The inner test stops two
         * threads that both saw null from building it twice. The context is used only on the first
         * call.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            // Only this method assigns instance and nothing here clears it, so it is non-null at
            // this point.
            return instance!!
        }

        /**
         * Room runs each step's SQL in order inside the upgrade transaction, so a statement that
         * throws leaves the file at its old version.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE NbEcoute (total INTEGER, podcastId INTEGER, id INTEGER, serverId INTEGER, lastModifDate BIGINT, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE NbNouvellesEcoutesMobile (nbNouvellesEcoutes INTEGER, podcastId INTEGER, id INTEGER, serverId INTEGER, lastModifDate BIGINT, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE PodcastLocalData (id INTEGER, podcastId INTEGER, isListened INTEGER, nbEcoute INTEGER, lastTimeEcoute INTEGER, PRIMARY KEY(id))")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ADD COLUMN without a DEFAULT leaves every existing Podcast row with NULL in
                // last_time and shareUrl.
                database.execSQL("ALTER TABLE Podcast ADD COLUMN last_time INTEGER")
                database.execSQL("ALTER TABLE Podcast ADD COLUMN shareUrl TEXT")
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE NotificationTopicSubscription (id INTEGER, podcasteurServerId INTEGER, sentToServer INTEGER, isAdd INTEGER, PRIMARY KEY(id))")
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite has no CREATE OR REPLACE VIEW, so the old view is dropped first; without
                // IF EXISTS this step expects the view to be present at version 7.
                database.execSQL("DROP VIEW PodcastSearch")
                // The LEFT JOINs keep a podcast that has no matching subcategory, category,
                // podcasteur or NbEcoute row, and those columns are null. A podcast with two
                // NbEcoute rows appears twice. SQLite sorts NULL as the smallest value, so totals
                // 12, null and 5 come out as 12, 5, null. Room compares this stored SQL with the
                // query declared on PodcastSearch, so the text must stay identical.
                database.execSQL("CREATE VIEW `PodcastSearch` AS SELECT podcast.serverId as podcastServerId, podcast.titre as podcastTitre, podcast.description as podcastDescription, podcast.imageUrl as podcastImgUrl, podcasteur.serverId as podcasteurServerId, podcasteur.nom as podcasteurName, podcasteur.prenom as podcasteurPrenom, c.serverId as categorieServerId, c.nom as categorieName, n.total as nbEcoute FROM Podcast AS podcast LEFT JOIN Souscategorie AS sc ON podcast.sousCategorieId = sc.serverId LEFT JOIN Categorie as c ON sc.categorieId = c.serverId LEFT JOIN Podcasteur AS podcasteur ON podcast.podcasteurId = podcasteur.serverId LEFT JOIN NbEcoute AS n ON n.podcastId = podcast.serverId ORDER BY n.total DESC")
            }
        }

        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Without IF EXISTS, this drop requires a Version table in the version-8 file.
                database.execSQL("DROP TABLE Version")
                database.execSQL("ALTER TABLE Podcast ADD COLUMN isPro INTEGER")
                database.execSQL("CREATE TABLE SouscategorieLocalData (isFavoris INTEGER, sousCategoryId INTEGER, id INTEGER, serverId INTEGER, lastModifDate BIGINT, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE Ecoutepro (creationDate INTEGER, podcastId INTEGER, id INTEGER, serverId INTEGER, lastModifDate BIGINT, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE KMSubscription (productId TEXT, purchaseTime INTEGER, purchaseToken TEXT, orderId TEXT, originalJson TEXT, id INTEGER, serverId INTEGER, lastModifDate BIGINT, PRIMARY KEY(id))")
                // As with the earlier Podcast columns, existing rows get NULL in isPro and
                // index_favoris.
                database.execSQL("ALTER TABLE PodcastLocalData ADD COLUMN index_favoris INTEGER")
            }
        }

        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL columns without defaults work here because the table is new and starts
                // with no rows.
                database.execSQL("CREATE TABLE KMCodePromo (active INTEGER NOT NULL, code TEXT NOT NULL, partenaire TEXT NOT NULL, usedDate INTEGER NOT NULL, id INTEGER, serverId INTEGER, lastModifDate BIGINT, PRIMARY KEY(id))")
            }
        }

        /**
         * Room runs the chain of migrations from the installed version up to 10 where the steps
         * listed here make one; an installed version without such a chain is recreated empty.
         * allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            // build() does not open the file; Room opens it, and runs any migration, at the first
            // query through a DAO.
            return Room.databaseBuilder(context, AppDatabase::class.java,
                DATABASE_NAME)
                .allowMainThreadQueries()
                .addMigrations(
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10
                )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
