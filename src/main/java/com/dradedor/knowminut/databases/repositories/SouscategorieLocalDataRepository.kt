/*
 * Exposes the SouscategorieLocalData DAO through the SynchronizableRepository contract, with
 * server-id lookup, writes and bulk save each casting the entity to SouscategorieLocalData. Lookup
 * by local id is not offered: getById always returns null without touching the DAO. It adds reads
 * of all rows and of the row tied to one sub-category id, and one shared instance is created
 * lazily in the companion object.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.SouscategorieLocalDataDao
import com.dradedor.knowminut.databases.entities.SouscategorieLocalData

import java.util.ArrayList

class SouscategorieLocalDataRepository(private val souscategorieLocalDataDao: SouscategorieLocalDataDao): SynchronizableRepository(souscategorieLocalDataDao) {

    companion object {
        @Volatile
        private var instance: SouscategorieLocalDataRepository? = null

        /**
         * The volatile field makes a finished instance visible to other threads, and the recheck
         * under the lock ensures construction happens once. The DAO passed first is the one kept.
         */
        fun getInstance(sousCategorieLocalDataDao: SouscategorieLocalDataDao) =
            instance ?: synchronized(this) {
                instance ?: SouscategorieLocalDataRepository(sousCategorieLocalDataDao).also { instance = it }
            }
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return null
    }

    override suspend fun getByServerId(serverId: Long): SynchronizableEntity? {
        return souscategorieLocalDataDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        souscategorieLocalDataDao.insert(synchronizableEntity as SouscategorieLocalData)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        souscategorieLocalDataDao.update(synchronizableEntity as SouscategorieLocalData)
    }

    override suspend fun deleteByServerId(serverId: Long): Int {
        return souscategorieLocalDataDao.deleteByServerId(serverId)
    }

    override suspend fun saveAll(
        entitiesToCreate: ArrayList<SynchronizableEntity>,
        entitiesToUpdate: ArrayList<SynchronizableEntity>
    ) {
        // Casting happens while copying, so a foreign entity type throws ClassCastException before
        // the DAO's saveAll runs.
        val lstToCreate = ArrayList<SouscategorieLocalData>().apply {
            for(entity in entitiesToCreate) {
                add(entity as SouscategorieLocalData)
            }
        }
        val lstToUpdate = ArrayList<SouscategorieLocalData>().apply {
            for(entity in entitiesToUpdate) {
                add(entity as SouscategorieLocalData)
            }
        }
        souscategorieLocalDataDao.saveAll(lstToCreate, lstToUpdate)
    }

    /**
     * These are plain, non-suspend reads that the base class does not declare, so callers reach
     * them only through this concrete type.
     */
    fun getAll(): List<SouscategorieLocalData> {
        return souscategorieLocalDataDao.getAll()
    }

    fun getBySousCategoryId(sousCategoryId: Long): SouscategorieLocalData? {
        return souscategorieLocalDataDao.getBySousCategoryId(sousCategoryId)
    }
}
