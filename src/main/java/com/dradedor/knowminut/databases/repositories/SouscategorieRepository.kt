/*
 * Bridges the Souscategorie DAO to the SynchronizableRepository contract: server-id lookup,
 * insert, update, delete and bulk save forward to the DAO after casting entities to Souscategorie.
 * getById always returns null, so entities are found here only by server id. Two extra reads list
 * the sub-categories of a category, either overall or for one podcasteur, and the companion object
 * holds one lazily built shared instance.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.SouscategorieDao
import com.dradedor.knowminut.databases.entities.Souscategorie

import java.util.ArrayList

class SouscategorieRepository(private val souscategorieDao: SouscategorieDao): SynchronizableRepository(souscategorieDao) {

    companion object {
        @Volatile
        private var instance: SouscategorieRepository? = null

        /**
         * The first DAO passed wins; later getInstance calls return the existing instance whatever
         * DAO they pass.
         */
        fun getInstance(souscategorieDao: SouscategorieDao) =
            instance ?: synchronized(this) {
                instance ?: SouscategorieRepository(souscategorieDao).also { instance = it }
            }
    }

    override suspend fun getById(id: Long): SynchronizableEntity? {
        return null
    }

    /**
     * The return type is narrowed to Souscategorie?, which Kotlin allows for overrides, so callers
     * holding this class need no cast.
     */
    override suspend fun getByServerId(serverId: Long): Souscategorie? {
        return souscategorieDao.getByServerId(serverId)
    }

    override suspend fun insert(synchronizableEntity: SynchronizableEntity) {
        souscategorieDao.insert(synchronizableEntity as Souscategorie)
    }

    override suspend fun update(synchronizableEntity: SynchronizableEntity) {
        souscategorieDao.update(synchronizableEntity as Souscategorie)
    }

    override suspend fun deleteByServerId(serverId: Long): Int {
        return souscategorieDao.deleteByServerId(serverId)
    }

    override suspend fun saveAll(
        entitiesToCreate: ArrayList<SynchronizableEntity>,
        entitiesToUpdate: ArrayList<SynchronizableEntity>
    ) {
        // Lists are copied with casts before the DAO call, so a wrong type aborts the whole save.
        // Empty inputs become empty lists.
        val lstToCreate = ArrayList<Souscategorie>().apply {
            for(entity in entitiesToCreate) {
                add(entity as Souscategorie)
            }
        }
        val lstToUpdate = ArrayList<Souscategorie>().apply {
            for(entity in entitiesToUpdate) {
                add(entity as Souscategorie)
            }
        }
        souscategorieDao.saveAll(
            lstToCreate,
            lstToUpdate)
    }

    fun getAllSousCategories(categorieId: Long): List<Souscategorie> {
        return souscategorieDao.getAllSousCategories(categorieId)
    }

    fun getAllForPodcasteur(podcasteurId: Long, categorieId: Long): List<Souscategorie> {
        return souscategorieDao.getAllForPodcasteur(podcasteurId, categorieId)
    }

}
