/*
 * Adapts the KMCodePromo table to the generic SynchronizableRepository contract: each override
 * casts the incoming SynchronizableEntity to KMCodePromo and forwards it to the held
 * KMCodePromoDao, and reads return the dao's result unchanged. A companion object keeps one shared
 * instance, created by the first getInstance call and cleared by reset. getActiveCodePromo adds
 * one query outside that contract.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.KMCodePromoDao
import com.dradedor.knowminut.databases.entities.KMCodePromo

import java.util.ArrayList

class KMCodePromoRepository (
    private val kmCodePromoDao: KMCodePromoDao
) : SynchronizableRepository(
    kmCodePromoDao
) {
    companion object {
        @Volatile
        private var instance: KMCodePromoRepository? = null

        fun getInstance(
            kmCodePromoDao: KMCodePromoDao
        ): KMCodePromoRepository {
            // Once instance is set, this returns it without locking and without using the dao
            // argument, so only the first caller's dao is wrapped until reset.
            return instance ?: synchronized(this)
            {
                instance ?: KMCodePromoRepository(
                    kmCodePromoDao
                ).also {
                    instance = it
                }
            }
        }

        fun reset()
        {
            instance = null
        }
    }

    override suspend fun saveAll(entitiesToCreate: ArrayList<SynchronizableEntity>, entitiesToUpdate: ArrayList<SynchronizableEntity>) {
        // Every element must be a KMCodePromo or the cast throws; the cast to ArrayList relies on
        // map building an ArrayList.
        val entitiesToCreateList = entitiesToCreate.map { it as KMCodePromo } as ArrayList<KMCodePromo>
        val entitiesToUpdateList = entitiesToUpdate.map { it as KMCodePromo } as ArrayList<KMCodePromo>
        return kmCodePromoDao.saveAll(entitiesToCreateList, entitiesToUpdateList)
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return kmCodePromoDao.getById(id)
    }

    override suspend fun getByServerId(serverId: Long): SynchronizableEntity? {
        return kmCodePromoDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        kmCodePromoDao.insert(synchronizableEntity as KMCodePromo)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        return kmCodePromoDao.update(synchronizableEntity as KMCodePromo)
    }

    override suspend fun deleteByServerId(serverId: Long): Int {
        return kmCodePromoDao.deleteByServerId(serverId)
    }

    fun getActiveCodePromo(): KMCodePromo? {
        // Passes the dao's nullable result straight through, so callers must handle null.
        return kmCodePromoDao.getActiveCode()
    }
}
