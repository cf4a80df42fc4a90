package com.dradedor.knowminut.databases.repositories

import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.databases.daos.CategorieDao
import com.dradedor.knowminut.databases.entities.Categorie

import java.util.ArrayList

/**
 * Each repository narrows the generic SynchronizableEntity calls of SynchronizableRepository to
 * one entity type, so passing any other entity type fails with a ClassCastException at the cast.
 */
class CategorieRepository(
    private val categorieDao: CategorieDao
) : SynchronizableRepository(
    categorieDao
) {
    companion object {
        @Volatile
        private var instance: CategorieRepository? = null

        fun getInstance(
            categorieDao: CategorieDao
        ): CategorieRepository {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside the lock stops two threads from each building one.
            return instance ?: synchronized(this)
            {
                instance ?: CategorieRepository(
                    categorieDao
                ).also {
                    instance = it
                }
            }
        }
    }

    //permet de sauvegarder plusieurs onjets d'un coup
    override suspend fun saveAll(entitiesToCreate: ArrayList<SynchronizableEntity>, entitiesToUpdate: ArrayList<SynchronizableEntity>) {
        // The result of map is cast to ArrayList, so this relies on map returning that concrete
        // list type; an empty input maps to an empty list.
        val entitiesToCreateList = entitiesToCreate.map { it as Categorie } as ArrayList<Categorie>
        val entitiesToUpdateList = entitiesToUpdate.map { it as Categorie } as ArrayList<Categorie>
        return categorieDao.saveAll(entitiesToCreateList, entitiesToUpdateList)
    }

    /**
     * permet de recuperer une Categorie à partir de son serverId
     */
    fun getByServerId(serverId: Long?): Categorie?
    {
        // A null serverId returns null without reaching the DAO.
        serverId?.let {
            return categorieDao.getByServerId(it)
        } ?: run {
            return null
        }
    }

    /**
     * permet d'inserer une categorie
     */
    override suspend fun insert(synchronizableEntity: SynchronizableEntity)
    {
        return categorieDao.insert(synchronizableEntity as Categorie)
    }

    /**
     * permet de recuperer une categoire à partir de son serverId
     */
    override suspend fun getByServerId(serverId : Long) : Categorie? {
        return categorieDao.getByServerId(serverId)
    }

    /**
     * permet de mettre à jour une categoire
     */
    override suspend fun update(synchronizableEntity: SynchronizableEntity)
    {
        return categorieDao.update(synchronizableEntity as Categorie)
    }

    //on ne se sert pas de getById pour récuperer une categorie
    override suspend fun getById(id: Long): SynchronizableEntity? {
        return null
    }


    /**
     * permet de recuperer une categorie à partir de son slug
     */
    fun getBySlug(slug : String) : Categorie?
    {
        return categorieDao.getBySlug(slug)
    }

    /**
     * permet de recuperer une categorie à partir du serverId de la sous categorie
     */
    fun getBySousCategorieId(sousCategorieId : Long) : Categorie?
    {
        return categorieDao.getBySousCategorieId(sousCategorieId)
    }

    //permet de supprimer une categorie à partir du serverId
    override suspend fun deleteByServerId(serverId : Long): Int
    {
        return categorieDao.deleteByServerId(serverId)
    }

    /**
     * The match is on the podcaster's serverId, not on a local id.
     */
    fun getByPodcasterServerId(podcasterId: Long): Categorie?
    {
        return categorieDao.getByPodcasterServerId(podcasterId)
    }
}
