/*
 * Adapts PodcasteurDao to the SynchronizableRepository contract so generic sync code can store and
 * delete Podcasteur rows by server id. The overrides that take an entity cast it to Podcasteur
 * before forwarding. The extra queries split podcasteurs of a categorie by whether they have new
 * podcasts since a cutoff, and fetch an average note. getInstance keeps one shared instance.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.PodcasteurDao
import com.dradedor.knowminut.databases.entities.Podcasteur

class PodcasteurRepository(private val podcasteurDao: PodcasteurDao) : SynchronizableRepository(podcasteurDao) {

    override suspend fun deleteByServerId(serverId: Long): Int {
        return podcasteurDao.deleteByServerId(serverId)
    }

    override suspend fun saveAll(
        entitiesToCreate: ArrayList<SynchronizableEntity>,
        entitiesToUpdate: ArrayList<SynchronizableEntity>
    ) {
        // Both lists are cast element by element; a non-Podcasteur entry throws ClassCastException
        // before the DAO is called.
        podcasteurDao.saveAll(entitiesToCreate.map { it as Podcasteur } as ArrayList<Podcasteur>, entitiesToUpdate.map { it as Podcasteur } as ArrayList<Podcasteur>)
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return null
    }

    /**
     * Narrowed return type lets callers read a Podcasteur directly instead of a
     * SynchronizableEntity.
     */
    override suspend fun getByServerId(serverId: Long): Podcasteur? {
        return podcasteurDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        podcasteurDao.insert(synchronizableEntity as Podcasteur)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        podcasteurDao.update(synchronizableEntity as Podcasteur)
    }

    /**
     * Takes the same three arguments as the method below, so a caller can pass the same categorie,
     * sous-categorie list and cutoff to both to get the with-new and without-new groups.
     */
    fun getAllPodcasterWithNewPodcast(categorieId: Long, includedSousCategories: List<Long>, oneWeekAgo: Long): List<Podcasteur> {
        return podcasteurDao.getAllPodcasterWithNewPodcast(categorieId, includedSousCategories, oneWeekAgo)
    }

    fun getAllPodcasterWithoutNewPodcast(categorieId: Long, includedSousCategories: List<Long>, oneWeekAgo: Long): List<Podcasteur> {
        return podcasteurDao.getAllPodcasterWithoutNewPodcast(categorieId, includedSousCategories, oneWeekAgo)
    }

    /**
     * The return type is whatever the DAO query declares, since this expression body adds nothing.
     */
    fun getPodcasterAverageNote(podcasterServerId: Long, categorieServerId: Long, filters: List<Long>) =
        podcasteurDao.getPodcasterAverageNote(podcasterServerId, categorieServerId, filters)

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: PodcasteurRepository? = null

        // The first call fixes the instance; later calls get it back whatever dao they pass.
        fun getInstance(podcasteurDao: PodcasteurDao) =
            instance ?: synchronized(this) {
                instance ?: PodcasteurRepository(podcasteurDao).also { instance = it }
            }
    }
}
