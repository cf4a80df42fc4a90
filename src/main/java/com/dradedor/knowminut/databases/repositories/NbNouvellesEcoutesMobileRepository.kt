/*
 * Maps NbNouvellesEcoutesMobile rows onto the generic SynchronizableRepository contract only in
 * part: lookup and delete by server id are stubbed out, so rows are reached through local ids,
 * podcasts or whole-entity deletes instead. Overrides cast to NbNouvellesEcoutesMobile and forward
 * to the held dao. The companion keeps one instance from the first getInstance call and has no
 * reset.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.NbNouvellesEcoutesMobileDao
import com.dradedor.knowminut.databases.entities.NbNouvellesEcoutesMobile
import com.dradedor.knowminut.databases.entities.Podcast

import java.util.ArrayList

class NbNouvellesEcoutesMobileRepository(
    private val nbNouvellesEcoutesMobileDao: NbNouvellesEcoutesMobileDao
) : SynchronizableRepository(
    nbNouvellesEcoutesMobileDao
) {
    companion object {
        @Volatile
        private var instance: NbNouvellesEcoutesMobileRepository? = null

        fun getInstance(
            nbNouvellesEcoutesMobileDao : NbNouvellesEcoutesMobileDao
        ): NbNouvellesEcoutesMobileRepository {
            // Double-checked locking; a later dao argument is ignored once the instance exists.
            return instance ?: synchronized(this)
            {
                instance ?: NbNouvellesEcoutesMobileRepository(
                    nbNouvellesEcoutesMobileDao

                ).also {
                    instance = it
                }
            }
        }
    }
    override suspend fun saveAll(entitiesToCreate: ArrayList<SynchronizableEntity>, entitiesToUpdate: ArrayList<SynchronizableEntity>) {
        val entitiesToCreateList = entitiesToCreate.map { it as NbNouvellesEcoutesMobile } as ArrayList<NbNouvellesEcoutesMobile>
        val entitiesToUpdateList = entitiesToUpdate.map { it as NbNouvellesEcoutesMobile } as ArrayList<NbNouvellesEcoutesMobile>
        return nbNouvellesEcoutesMobileDao.saveAll(entitiesToCreateList, entitiesToUpdateList)
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return nbNouvellesEcoutesMobileDao.getById(id)
    }

    //pas de recherche par serverId pour cette entité
    override suspend fun getByServerId(serverId: Long): SynchronizableEntity? {
        // Yields null for every serverId, so a lookup by server id never finds a row here.
        return null
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        nbNouvellesEcoutesMobileDao.insert(synchronizableEntity as NbNouvellesEcoutesMobile)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        return nbNouvellesEcoutesMobileDao.update(synchronizableEntity as NbNouvellesEcoutesMobile)
    }

    //pas de suppression par serverId pour cette entité
    override suspend fun deleteByServerId(serverId: Long): Int {
        // Returns -1 for every serverId; a deleted-row count cannot be negative, so it is not
        // mistaken for one.
        return -1
    }

    fun insertAndGetId(synchronizableEntity : SynchronizableEntity): Long
    {
        // Unlike insert, which drops it, this returns the Long that the dao's insert gives back.
        return nbNouvellesEcoutesMobileDao.insert(synchronizableEntity as NbNouvellesEcoutesMobile)
    }

    fun getByPodcastId(podcast: Podcast): NbNouvellesEcoutesMobile?
    {
        // The !! throws NullPointerException when the podcast has no serverId.
        return nbNouvellesEcoutesMobileDao.getByPodcastId(podcast.serverId!!)
    }

    fun delete(synchronizableEntity: SynchronizableEntity)
    {
        nbNouvellesEcoutesMobileDao.delete(synchronizableEntity as NbNouvellesEcoutesMobile)
    }

    fun getByPodcastIds(podcastIds: List<Long>): Long
    {
        // Returns one Long computed by the dao for the whole list, not an entity per id.
        return nbNouvellesEcoutesMobileDao.getByPodcastIds(podcastIds)
    }
}
