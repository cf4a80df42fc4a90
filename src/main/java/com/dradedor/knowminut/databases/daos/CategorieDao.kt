/*
 * Room data access for the categorie table: single-row lookups by local rowid, server id or slug,
 * lookups through podcasteur and souscategorie rows, and batch saves that insert and update in one
 * transaction.
 */
package com.dradedor.knowminut.databases.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.knowminut.databases.entities.Categorie

/**
 * Categories are found from a podcaster or a sub-category through their categorie server ids.
 */
@Dao
interface CategorieDao : SynchronizableDao
{
    // rowid is SQLite's local row id, separate from serverId. A null id compares as NULL in SQL,
    // so it matches no row and yields null.
    @Query("SELECT * FROM categorie where rowid = :id")
    fun getById(id: Long?): Categorie?

    @Query("DELETE FROM categorie where serverId = :serverId")
    fun deleteByServerId(serverId: Long) : Int

    // If several rows shared a serverId, Room would return the first row of the result.
    @Query("SELECT * FROM categorie where serverId = :id")
    fun getByServerId(id: Long): Categorie?

    @Query("SELECT * FROM categorie where serverId = :id")
    fun getByServerIdAsLiveData(id: Long?): LiveData<Categorie?>

    // Returns null when no categorie has this slug.
    @Query("SELECT * FROM categorie where slug = :slug")
    fun getBySlug(slug: String): Categorie?

    @Transaction
    @Query("SELECT categories.* FROM podcasteur inner join categorie categories on categories.serverId = category where podcasteur.serverId = :podcasterServerId")
    fun getByPodcasterServerId(podcasterServerId: Long): Categorie?

    @Transaction
    @Query("SELECT categories.* FROM souscategorie inner join categorie categories on categories.serverId = categorieId where souscategorie.serverId = :sousCategorieId")
    fun getBySousCategorieId(sousCategorieId: Long): Categorie?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(categorie : Categorie)

    // IGNORE skips items whose key conflicts with an existing row and leaves that row unchanged,
    // instead of failing the whole batch.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(categories: List<Categorie>)

    // Rows are matched by primary key; an item with no matching row changes nothing.
    @Update
    fun update(categorie : Categorie)

    @Update
    fun updateAll(categories: List<Categorie>)

    // Runs both batches in one transaction, so either both are written or neither is.
    @Transaction
    fun saveAll(categoriesToCreate : ArrayList<Categorie>, categoriesToUpdate : ArrayList<Categorie>)
    {
        // Inserts run before updates, so an item in the create list that already exists is
        // ignored. Existing rows change only through the update list.
        insertAll(categoriesToCreate)
        updateAll(categoriesToUpdate)
    }
}
