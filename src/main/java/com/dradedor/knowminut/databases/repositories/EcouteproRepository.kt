/*
 * Lets the shared synchronization code read and write Ecoutepro rows: every override casts the
 * generic SynchronizableEntity to Ecoutepro and hands it to the one EcouteproDao held by the
 * instance. The companion keeps a single instance, built on the first getInstance call and cleared
 * by reset. A lookup by podcast id, a full listing and an insert that returns its id sit beside
 * the overrides.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.EcouteproDao
import com.dradedor.knowminut.databases.entities.Ecoutepro

import java.util.ArrayList

class EcouteproRepository(
    private val ecouteProDao: EcouteproDao
) : SynchronizableRepository(
    ecouteProDao
) {
    companion object {
        @Volatile
        private var instance: EcouteproRepository? = null

        fun getInstance(
            ecouteProDao: EcouteproDao
        ): EcouteproRepository {
            // The second null check inside the lock stops two racing callers from both building an
            // instance; once it is set, the dao passed to later calls is ignored.
            return instance ?: synchronized(this)
            {
                instance ?: EcouteproRepository(
                    ecouteProDao
                ).also {
                    instance = it
                }
            }
        }

        fun reset()
        {
            // The next getInstance call then builds a fresh instance from its own dao; references
            // already handed out keep the old one.
            instance = null
        }
    }

    //permet de sauvegarder plusieurs onjets d'un coup
    override suspend fun saveAll(entitiesToCreate: ArrayList<SynchronizableEntity>, entitiesToUpdate: ArrayList<SynchronizableEntity>) {
        // A non-Ecoutepro element throws ClassCastException here, before anything reaches the dao;
        // empty lists pass through as empty.
        val entitiesToCreateList = entitiesToCreate.map { it as Ecoutepro } as ArrayList<Ecoutepro>
        val entitiesToUpdateList = entitiesToUpdate.map { it as Ecoutepro } as ArrayList<Ecoutepro>
        return ecouteProDao.saveAll(entitiesToCreateList, entitiesToUpdateList)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        // The Long returned by the dao's insert is dropped here; insertAndGetId returns it
        // instead.
        ecouteProDao.insert(synchronizableEntity as Ecoutepro)
    }

    //permet de mettre à jour un ecoutepro
    override suspend fun update(synchronizableEntity: SynchronizableEntity)
    {
        return ecouteProDao.update(synchronizableEntity as Ecoutepro)
    }

    //permet de supprimer un ecoutepro à partir du serverId
    override suspend fun deleteByServerId(serverId : Long): Int
    {
        return ecouteProDao.deleteByServerId(serverId)
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return ecouteProDao.getById(id)
    }

    override suspend fun getByServerId(serverId: Long): SynchronizableEntity? {
        return ecouteProDao.getByServerId(serverId)
    }

    fun getAll(): List<Ecoutepro?>?
    {
        return ecouteProDao.getAll()
    }

    fun getByPodcastId(podcastId: Long): Ecoutepro?
    {
        return ecouteProDao.getByPodcastId(podcastId)
    }

    fun insertAndGetId(synchronizableEntity : SynchronizableEntity) : Long
    {
        return ecouteProDao.insert(synchronizableEntity as Ecoutepro)
    }
}
