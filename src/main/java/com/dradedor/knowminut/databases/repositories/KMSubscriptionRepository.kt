/*
 * Adapts the KMSubscription table to the generic SynchronizableRepository contract: each override
 * casts the SynchronizableEntity it receives to KMSubscription and forwards it to the held
 * KMSubscriptionDao. A companion object keeps one shared instance, created by the first
 * getInstance call and dropped by reset. Two extra calls, fetching one subscription and wiping the
 * table, sit outside that contract.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.KMSubscriptionDao
import com.dradedor.knowminut.databases.entities.KMSubscription

import java.util.ArrayList

class KMSubscriptionRepository (
    private val kmSubscriptionDao: KMSubscriptionDao
) : SynchronizableRepository(
    kmSubscriptionDao
) {
    companion object {
        @Volatile
        private var instance: KMSubscriptionRepository? = null

        fun getInstance(
            kmSubscriptionDao: KMSubscriptionDao
        ): KMSubscriptionRepository {
            // The volatile read skips the lock once built; the second check inside synchronized
            // stops two threads from both constructing.
            return instance ?: synchronized(this)
            {
                instance ?: KMSubscriptionRepository(
                    kmSubscriptionDao
                ).also {
                    instance = it
                }
            }
        }

        fun reset()
        {
            // Clears the cached instance so the next getInstance builds a new one with the dao
            // then given.
            instance = null
        }
    }

    override suspend fun saveAll(entitiesToCreate: ArrayList<SynchronizableEntity>, entitiesToUpdate: ArrayList<SynchronizableEntity>) {
        // A wrong element type throws ClassCastException before the dao is reached.
        val entitiesToCreateList = entitiesToCreate.map { it as KMSubscription } as ArrayList<KMSubscription>
        val entitiesToUpdateList = entitiesToUpdate.map { it as KMSubscription } as ArrayList<KMSubscription>
        return kmSubscriptionDao.saveAll(entitiesToCreateList, entitiesToUpdateList)
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return kmSubscriptionDao.getById(id)
    }

    override suspend fun getByServerId(serverId: Long): SynchronizableEntity? {
        return kmSubscriptionDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        kmSubscriptionDao.insert(synchronizableEntity as KMSubscription)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        return kmSubscriptionDao.update(synchronizableEntity as KMSubscription)
    }

    override suspend fun deleteByServerId(serverId: Long): Int {
        return kmSubscriptionDao.deleteByServerId(serverId)
    }

    fun getSubscription() : KMSubscription?
    {
        // Returns one nullable KMSubscription rather than a list.
        return kmSubscriptionDao.getSubscription()
    }

    fun deleteAll()
    {
        // Unlike deleteByServerId this is not suspend and returns no count.
        return kmSubscriptionDao.deleteAll()
    }
}
