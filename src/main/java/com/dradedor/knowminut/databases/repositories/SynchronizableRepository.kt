/*
 * Abstract contract for repositories of synchronizable entities: each subclass forwards these
 * suspend calls to its own DAO and casts the generic entity to its concrete type.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.bleu122utils.entities.SynchronizableEntity

import java.util.ArrayList

abstract class SynchronizableRepository(synchronizableDao: SynchronizableDao) {

    abstract suspend fun getById(id: Long): SynchronizableEntity?

    abstract suspend fun getByServerId(serverId: Long): SynchronizableEntity?

    abstract suspend fun insert(synchronizableEntity: SynchronizableEntity)

    abstract suspend fun update(synchronizableEntity: SynchronizableEntity)

    /**
     * Subclasses return the Int from their DAO's deleteByServerId unchanged.
     */
    abstract suspend fun deleteByServerId(serverId: Long): Int

    abstract suspend fun saveAll(entitiesToCreate: ArrayList<SynchronizableEntity>,
                                  entitiesToUpdate: ArrayList<SynchronizableEntity>)
}
