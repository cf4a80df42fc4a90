/*
 * Adapts PodcastDao to the SynchronizableRepository contract for generic sync, and exposes the
 * podcast queries the app reads from: by podcasteur and categorie, with or without filter lists,
 * favourites, share URL, search and proposals. The sync overrides that take an entity cast it to
 * Podcast before forwarding. The query methods pass their arguments straight through, so ordering,
 * limits and filter semantics all come from the DAO. getInstance keeps one shared instance.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.PodcastDao
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.models.PodcastSearch

class PodcastRepository(private val podcastDao: PodcastDao) : SynchronizableRepository(podcastDao) {

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return null
    }

    override suspend fun deleteByServerId(serverId: Long): Int {
        return podcastDao.deleteByServerId(serverId)
    }

    override suspend fun saveAll(
        entitiesToCreate: ArrayList<SynchronizableEntity>,
        entitiesToUpdate: ArrayList<SynchronizableEntity>
    ) {
        // Each element is cast to Podcast; a mismatched entity throws ClassCastException before
        // anything is saved.
        podcastDao.saveAll(entitiesToCreate.map { it as Podcast } as ArrayList<Podcast>, entitiesToUpdate.map { it as Podcast } as ArrayList<Podcast>)
    }

    /**
     * The return type is narrowed from SynchronizableEntity to Podcast, so callers holding a
     * PodcastRepository get a Podcast without casting.
     */
    override suspend fun getByServerId(serverId: Long): Podcast? {
        return podcastDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        podcastDao.insert(synchronizableEntity as Podcast)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        podcastDao.update(synchronizableEntity as Podcast)
    }

    fun getAllPodcasts(): List<Podcast> {
        return podcastDao.getAllPodcasts()
    }

    fun getBestShortPodcasts(): List<Podcast> {
        return podcastDao.getBestShortPodcasts()
    }

    fun getAllPodcastsFromPodcasteurAndCategorie(podcasteurId: Long, categorieId: Long): List<Podcast> {
        return podcastDao.getAllPodcastsFromPodcasteurAndCategorie(podcasteurId, categorieId)
    }

    /**
     * Same lookup as the method above plus a list of filter ids handed unchanged to the DAO query.
     */
    fun getAllPodcastsFromPodcasteurAndCategorieWithFilters(podcasteurId: Long, categorieId: Long, filters: List<Long>): List<Podcast> {
        return podcastDao.getAllPodcastsFromPodcasteurAndCategorieWithFilters(podcasteurId, categorieId, filters)
    }

    /**
     * Forwards to the DAO's getAllPodcastsFromPodcasteur; the repository and DAO names differ.
     */
    fun getAllPodcastsFromPodcasteurId(podcasteurId: Long): List<Podcast> {
        return podcastDao.getAllPodcastsFromPodcasteur(podcasteurId)
    }

    /**
     * Best podcasts by listen count; the limit and ordering are left to the DAO
     * query.
     */
    fun getBestPodcastsFromCategorieByNbEcoute(categorieId: Long) = podcastDao.getBestPodcastsFromCategorieByNbEcoute(categorieId)

    fun getPodcastByShareUrl(sharedUrl: String) = podcastDao.getPodcastByShareUrl(sharedUrl)

    /**
     * Filters by podcasteur, by category slug and by the filters list through the DAO's
     * podcasteur-and-categorie query.
     */
    fun getAllPodcastsIdsFromPodcasteurAndCategorie(podcasteurId: Long, slug: String, filters: List<Long>) =
        podcastDao.getAllPodcastsIdsFromPodcasteurAndCategorie(podcasteurId, slug, filters)

    fun getAllPodcastsFavoris() = podcastDao.getAllPodcastsFavoris()

    /**
     * oneWeekAgo is a cutoff passed as a raw Long; its unit and comparison are set by the DAO
     * query.
     */
    fun getAllNewPodcastsForPodcaster(
        categorieId: Long, podcasterServerId: Long, oneWeekAgo: Long, filters: List<Long>
    ) = podcastDao.getAllNewPodcastsForPodcaster(categorieId, podcasterServerId, oneWeekAgo, filters)

    /**
     * Returns PodcastSearch models rather than Podcast entities.
     */
    fun getAllPodcastsSearch(): List<PodcastSearch> {
        return podcastDao.getAllPodcastsSearch()
    }

    fun getAllPodcastsSearchByQuery(query: String): List<PodcastSearch> {
        return podcastDao.getAllPodcastsSearchByQuery(query)
    }

    /**
     * Takes no arguments, so which podcasts are proposed is decided entirely by the DAO query, as
     * with the two proposal methods below.
     */
    fun getPropositionsFromSouscategories(): List<Podcast> {
        return podcastDao.getPropositionsFromSouscategories()
    }

    fun getPropositionFromListening(): List<Podcast> {
        return podcastDao.getPropositionFromListening()
    }

    fun getPropositionFromSubcription(): List<Podcast> {
        return podcastDao.getPropositionFromSubcription()
    }

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: PodcastRepository? = null

        /**
         * Double-checked locking over the volatile field; after the first call the dao argument is
         * ignored.
         */
        fun getInstance(podcastDao: PodcastDao) =
            instance ?: synchronized(this) {
                instance ?: PodcastRepository(podcastDao).also { instance = it }
            }
    }
}
