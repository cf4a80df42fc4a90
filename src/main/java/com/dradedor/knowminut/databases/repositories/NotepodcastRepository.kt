/*
 * Adapts NotepodcastDao to the SynchronizableRepository contract so generic sync code can store
 * and look up Notepodcast rows by local or server id. The overrides that take an entity cast it to
 * Notepodcast before forwarding to the DAO, and getInstance keeps a single shared instance.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.NotepodcastDao
import com.dradedor.knowminut.databases.entities.Notepodcast

class NotepodcastRepository(private val notepodcastDao: NotepodcastDao) : SynchronizableRepository(notepodcastDao) {

    override suspend fun deleteByServerId(serverId: Long): Int {
        return notepodcastDao.deleteByServerId(serverId)
    }

    override suspend fun saveAll(
        entitiesToCreate: ArrayList<SynchronizableEntity>,
        entitiesToUpdate: ArrayList<SynchronizableEntity>
    ) {
        // Every element must be a Notepodcast; a single mismatch throws ClassCastException before
        // the DAO sees either list.
        notepodcastDao.saveAll(entitiesToCreate.map { it as Notepodcast } as ArrayList<Notepodcast>, entitiesToUpdate.map { it as Notepodcast } as ArrayList<Notepodcast>)
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return notepodcastDao.getById(id)
    }

    override suspend fun getByServerId(serverId: Long): SynchronizableEntity? {
        return notepodcastDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        notepodcastDao.insert(synchronizableEntity as Notepodcast)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
    }

    /**
     * Non-suspend overload; where both are callable, an argument typed Notepodcast resolves here
     * rather than to the suspend override, because Kotlin picks the most specific parameter type.
     */
    fun insert(notepodcast: Notepodcast) = notepodcastDao.insert(notepodcast)

    fun getByPodcastId(podcastId: Long) = notepodcastDao.getByPodcastId(podcastId)

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: NotepodcastRepository? = null

        // First call wins: once instance is set, the dao argument of later calls is ignored.
        fun getInstance(notepodcastDao: NotepodcastDao) =
            instance ?: synchronized(this) {
                instance ?: NotepodcastRepository(notepodcastDao).also { instance = it }
            }
    }
}
