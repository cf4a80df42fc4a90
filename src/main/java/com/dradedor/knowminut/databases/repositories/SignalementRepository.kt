/*
 * Adapts the Signalement DAO to the SynchronizableRepository contract, so code that only handles
 * SynchronizableEntity can read, insert, update and delete Signalement rows. Each write method
 * casts its argument down to Signalement before forwarding it, so any other entity type throws
 * ClassCastException. One shared instance is built lazily in the companion object.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.SignalementDao
import com.dradedor.knowminut.databases.entities.Signalement

import java.util.ArrayList

class SignalementRepository(private val signalementDao: SignalementDao): SynchronizableRepository(signalementDao) {

    companion object {
        @Volatile
        private var instance: SignalementRepository? = null

        /**
         * The second null check inside synchronized stops two racing threads from both
         * constructing an instance. The DAO from the first call is kept, and later arguments are
         * ignored.
         */
        fun getInstance(signalementDao: SignalementDao) =
            instance ?: synchronized(this) {
                instance ?: SignalementRepository(signalementDao).also { instance = it }
            }
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return signalementDao.getById(id)
    }

    override suspend fun getByServerId(serverId: Long): SynchronizableEntity? {
        return signalementDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        signalementDao.insert(synchronizableEntity as Signalement)
    }

    /**
     * Unlike insert, this passes on the DAO's returned value instead of dropping it.
     */
    suspend fun insertAndGetId(synchronizableEntity: SynchronizableEntity): Long? {
        return signalementDao.insert(synchronizableEntity as Signalement)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        signalementDao.update(synchronizableEntity as Signalement)
    }

    fun delete(synchronizableEntity: SynchronizableEntity) {
        signalementDao.delete(synchronizableEntity as Signalement)
    }

    override suspend fun deleteByServerId(serverId: Long): Int {
        return signalementDao.deleteByServerId(serverId)
    }

    override suspend fun saveAll(
        entitiesToCreate: ArrayList<SynchronizableEntity>,
        entitiesToUpdate: ArrayList<SynchronizableEntity>
    ) {
        // Both lists are filled before the DAO call, so one wrong-typed entity throws before
        // anything is saved. Empty inputs still reach the DAO as empty lists.
        val lstToCreate = ArrayList<Signalement>().apply {
            for(entity in entitiesToCreate) {
                add(entity as Signalement)
            }
        }
        val lstToUpdate = ArrayList<Signalement>().apply {
            for(entity in entitiesToUpdate) {
                add(entity as Signalement)
            }
        }
        signalementDao.saveAll(
            lstToCreate,
            lstToUpdate)
    }
}
