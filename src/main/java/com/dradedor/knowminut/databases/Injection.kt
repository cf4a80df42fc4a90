/*
 * Gives callers one entry point to the data layer. Each method gets the shared AppDatabase and
 * passes one of its DAOs to the matching repository's getInstance. No state is held here; the
 * database comes from AppDatabase.getInstance on each call. One method returns ObjectToPushDao
 * directly, with no repository around it.
 */
package com.dradedor.knowminut.databases

import android.content.Context
import com.dradedor.bleu122utils.daos.ObjectToPushDao
import com.dradedor.knowminut.databases.repositories.CategorieRepository
import com.dradedor.knowminut.databases.repositories.EcouteproRepository
import com.dradedor.knowminut.databases.repositories.KMCodePromoRepository
import com.dradedor.knowminut.databases.repositories.KMSubscriptionRepository
import com.dradedor.knowminut.databases.repositories.NbNouvellesEcoutesMobileRepository
import com.dradedor.knowminut.databases.repositories.NbecouteRepository
import com.dradedor.knowminut.databases.repositories.NotepodcastRepository
import com.dradedor.knowminut.databases.repositories.NotificationTopicSubscriptionRepository
import com.dradedor.knowminut.databases.repositories.PodcastLocalDataRepository
import com.dradedor.knowminut.databases.repositories.PodcastRepository
import com.dradedor.knowminut.databases.repositories.PodcasteurRepository
import com.dradedor.knowminut.databases.repositories.SignalementRepository
import com.dradedor.knowminut.databases.repositories.SouscategorieLocalDataRepository
import com.dradedor.knowminut.databases.repositories.SouscategorieRepository

/**
 * A Kotlin object, so its methods are called as Injection.injectX(context) with no instance to
 * create.
 */
object Injection {

    /**
     * Every other method goes through here, so all repositories see the same database. The context
     * matters only when no database exists yet; later calls ignore it.
     */
    fun injectAppDatabase(context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    /**
     * Each call asks the database for the DAO again and passes it to getInstance; whether the same
     * repository comes back depends on CategorieRepository.getInstance.
     */
    fun injectCategorieRepository(context: Context): CategorieRepository {
        val database = injectAppDatabase(context)
        return CategorieRepository.getInstance(database.categorieDao())
    }

    fun injectPodcasteurRepository(context: Context): PodcasteurRepository{
        val database = injectAppDatabase(context)
        return PodcasteurRepository.getInstance(database.podcasteurDao())
    }

    fun injectPodcastRepository(context: Context): PodcastRepository{
        val database = injectAppDatabase(context)
        return PodcastRepository.getInstance(database.podcastDao())
    }

    fun injectSignalementRepository(context: Context): SignalementRepository{
        val database = injectAppDatabase(context)
        return SignalementRepository.getInstance(database.signalementDao())
    }

    fun injectSouscategorieRepository(context: Context): SouscategorieRepository{
        val database = injectAppDatabase(context)
        return SouscategorieRepository.getInstance(database.souscategorieDao())
    }

    fun injectNbEcouteRepository(context: Context): NbecouteRepository{
        val database = injectAppDatabase(context)
        return NbecouteRepository.getInstance(database.nbecouteDao())
    }

    fun injectNbNouvellesEcoutesMobileRepository(context: Context): NbNouvellesEcoutesMobileRepository{
        val database = injectAppDatabase(context)
        return NbNouvellesEcoutesMobileRepository.getInstance(database.nbnouvellesecoutesmobileDao())
    }

    fun injectPodcastLocalDataRepository(context: Context): PodcastLocalDataRepository{
        val database = injectAppDatabase(context)
        return PodcastLocalDataRepository.getInstance(database.podcastLocalDataDao())
    }

    fun injectNotePodcastRepository(context: Context): NotepodcastRepository{
        val database = injectAppDatabase(context)
        return NotepodcastRepository.getInstance(database.notepodcastDao())
    }

    /**
     * Returns the DAO itself, so callers use its queries directly with no repository between them
     * and the table.
     */
    fun injectObjectToPushDao(context: Context): ObjectToPushDao =
        injectAppDatabase(context).objectToPushDao()

    fun injectNotificationTopicSubscriptionRepository(context: Context): NotificationTopicSubscriptionRepository{
        val database = injectAppDatabase(context)
        return NotificationTopicSubscriptionRepository.getInstance(database.notificationTopicSubscriptionDao())
    }

    fun injectSousCategorieLocalDataRepository(context: Context): SouscategorieLocalDataRepository{
        val database = injectAppDatabase(context)
        return SouscategorieLocalDataRepository.getInstance(database.souscategorieLocalDataDao())
    }

    /**
     * The Ecoutepro table, like KMSubscription, exists in upgraded files only from version 9,
     * where MIGRATION_8_9 creates it.
     */
    fun injectEcouteProRepository(context: Context): EcouteproRepository{
        val database = injectAppDatabase(context)
        return EcouteproRepository.getInstance(database.ecouteproDao())
    }

    fun injectKMSubscriptionRepository(context: Context): KMSubscriptionRepository{
        val database = injectAppDatabase(context)
        return KMSubscriptionRepository.getInstance(database.kmsubscriptionDao())
    }

    /**
     * Reaches the KMCodePromo table, which MIGRATION_9_10 adds to databases upgraded from version
     * 9.
     */
    fun injectKMCodePromoRepository(context: Context): KMCodePromoRepository{
        val database = injectAppDatabase(context)
        return KMCodePromoRepository.getInstance(database.kmcodepromoDao())
    }
}
