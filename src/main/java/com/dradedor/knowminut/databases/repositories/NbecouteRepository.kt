/*
 * Adapts NbecouteDao to the generic SynchronizableRepository contract, so sync code that only
 * knows SynchronizableEntity can read, insert, update, bulk-save and delete Nbecoute rows. The
 * overrides that take an entity cast it to Nbecoute before forwarding to the DAO. The two podcast
 * lookups sit outside that contract, and getInstance hands out one shared instance.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.NbecouteDao
import com.dradedor.knowminut.databases.entities.Nbecoute
import com.dradedor.knowminut.databases.entities.Podcast

class NbecouteRepository(private val nbEcouteDao: NbecouteDao) : SynchronizableRepository(nbEcouteDao) {

    override suspend fun deleteByServerId(serverId: Long): Int {
        return nbEcouteDao.deleteByServerId(serverId)
    }

    override suspend fun saveAll(
        entitiesToCreate: ArrayList<SynchronizableEntity>,
        entitiesToUpdate: ArrayList<SynchronizableEntity>
    ) {
        // Both lists are cast element by element, so a non-Nbecoute entry throws
        // ClassCastException before the DAO receives either list.
        nbEcouteDao.saveAll(entitiesToCreate.map { it as Nbecoute } as ArrayList<Nbecoute>, entitiesToUpdate.map { it as Nbecoute } as ArrayList<Nbecoute>)
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return nbEcouteDao.getById(id)
    }

    override suspend fun getByServerId(serverId: Long): SynchronizableEntity? {
        return nbEcouteDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        nbEcouteDao.insert(synchronizableEntity as Nbecoute)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        nbEcouteDao.update(synchronizableEntity as Nbecoute)
    }

    /**
     * Queries by the podcast's server id, not its local id; a podcast whose serverId is still null
     * makes the !! throw.
     */
    fun getByPodcastId(podcast: Podcast) = nbEcouteDao.getByPodcastId(podcast.serverId!!)

    fun getByPodcastIds(podcastIds: List<Long>) = nbEcouteDao.getByPodcastIds(podcastIds)

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: NbecouteRepository? = null

        // Double-checked locking: the volatile read skips the lock once set, and the inner check
        // stops two threads from each building one; later calls ignore the dao they pass.
        fun getInstance(nbEcouteDao: NbecouteDao) =
            instance ?: synchronized(this) {
                instance ?: NbecouteRepository(nbEcouteDao).also { instance = it }
            }
    }
}
