/*
 * Saves synchronizable entities as an upsert keyed on serverId, with subclasses supplying the
 * lookup, insert and update storage calls.
 */
package com.dradedor.bleu122utils.repositories

import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.bleu122utils.entities.SynchronizableEntity

abstract class SynchronizableRepository(private val synchronizableDao: SynchronizableDao) {

    suspend fun save(synchronizableEntity: SynchronizableEntity) {
        synchronizableEntity.serverId?. let { serverId ->
            synchronizableEntity.id = getByServerId(serverId)?.id

            synchronizableEntity.id?.let {
                if (it > 0L) {
                    update(synchronizableEntity)
                    return
                }
            }
        }

        // Reached when there is no serverId, or when no stored row with an id above zero was
        // found.
        insert(synchronizableEntity)
    }

    abstract suspend fun getById(id: Long): SynchronizableEntity
    abstract suspend fun getByServerId(serverId: Long): SynchronizableEntity?
    abstract suspend fun deleteByServerId(serverId: Long): Int
    abstract suspend fun insert(synchronizableEntity: SynchronizableEntity)
    abstract suspend fun update(synchronizableEntity: SynchronizableEntity)
}
