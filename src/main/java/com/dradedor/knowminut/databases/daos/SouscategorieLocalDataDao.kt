/*
 * Stores local data for each subcategory, found by ID, by souscategoryId or by serverId.
 * PodcastDao.getPropositionsFromSouscategories reads its isFavoris flag. saveAll inserts and then
 * updates two server batches in one transaction. Every insert and update here uses IGNORE, so a
 * conflicting row is skipped rather than failing the call.
 */
package com.dradedor.knowminut.databases.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.knowminut.databases.entities.SouscategorieLocalData

@Dao
interface SouscategorieLocalDataDao: SynchronizableDao {

    /**
     * Inserts run before updates; if either throws, the transaction keeps neither batch.
     */
    @Transaction
    fun saveAll(souscategoriesToCreate: ArrayList<SouscategorieLocalData>, souscategoriesToUpdate: ArrayList<SouscategorieLocalData>) {
        insertAll(souscategoriesToCreate)
        updateAll(souscategoriesToUpdate)
    }

    @Query("SELECT * FROM SouscategorieLocalData")
    fun getAll(): List<SouscategorieLocalData>

    /**
     * Each lookup here reads a different column and returns null when no row matches.
     */
    @Query("SELECT * FROM SouscategorieLocalData WHERE ID= :id")
    fun getById(id: Long): SouscategorieLocalData?

    @Query("SELECT * FROM SouscategorieLocalData WHERE souscategoryId= :sousCategoryId")
    fun getBySousCategoryId(sousCategoryId: Long): SouscategorieLocalData?

    @Query("SELECT * from SouscategorieLocalData WHERE serverId= :serverId")
    fun getByServerId(serverId: Long): SouscategorieLocalData?

    @Query("DELETE FROM SouscategorieLocalData WHERE serverId= :serverId")
    fun deleteByServerId(serverId: Long): Int

    /**
     * Returns the new row id, or -1 when IGNORE skipped a conflicting row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(souscategorie: SouscategorieLocalData): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(souscategorie: List<SouscategorieLocalData>)


    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(souscategorie: SouscategorieLocalData)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateAll(souscategorie: List<SouscategorieLocalData>)


    /**
     * Deletes by primary key and returns the rows removed, 0 when this row was not stored.
     */
    @Delete
    fun delete(souscategorie: SouscategorieLocalData): Int
}
