/*
 * Room data access for the ecoutepro table, keyed locally by rowid and remotely by serverId, with
 * a lookup by podcast and the same insert-then-update batch save as the other synchronizable DAOs.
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
import com.dradedor.knowminut.databases.entities.Ecoutepro

/**
 * Extends SynchronizableDao, so the cast in SynchronizableFactory.getSynchronizableDaoByName
 * succeeds for it. getByPodcastId returns one row, the first if a podcast has several.
 */
@Dao
interface EcouteproDao : SynchronizableDao
{
    @Query("SELECT * FROM ecoutepro where rowid = :id")
    fun getById(id: Long): Ecoutepro?

    @Query("SELECT * FROM ecoutepro where podcastId = :podcastId")
    fun getByPodcastId(podcastId: Long): Ecoutepro?

    @Query("DELETE FROM ecoutepro where serverId = :serverId")
    fun deleteByServerId(serverId: Long) : Int

    // Matches by primary key and returns how many rows were removed, 0 if the row is already gone.
    @Delete
    fun delete(ecoutepro : Ecoutepro) : Int

    @Query("SELECT * FROM ecoutepro where serverId = :serverId")
    fun getByServerId(serverId: Long): Ecoutepro?

    @Query("SELECT * FROM ecoutepro")
    fun getAll(): List<Ecoutepro?>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ecoutepro : Ecoutepro) : Long

    // Conflicting items are skipped one by one, and the rest of the list is still inserted.
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(ecoutepro : List<Ecoutepro>)

    @Update
    fun update(ecoutepro : Ecoutepro)

    @Transaction
    @Update
    fun updateAll(ecoutepro : List<Ecoutepro>)

    // Both lists are written in one transaction. Inserts run first, so an item already present in
    // the create list is left as it is.
    @Transaction
    fun saveAll(ecouteprosToCreate : ArrayList<Ecoutepro>, ecouteprosToUpdate : ArrayList<Ecoutepro>)
    {
        insertAll(ecouteprosToCreate)
        updateAll(ecouteprosToUpdate)
    }
}
