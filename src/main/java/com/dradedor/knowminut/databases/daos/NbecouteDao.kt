/*
 * Room data access for the nbecoute table: lookups by rowid, podcast or server id, a summed total
 * across podcasts, deletion by server id and transactional batch saves.
 */
package com.dradedor.knowminut.databases.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.knowminut.databases.entities.Nbecoute

/**
 * getByPodcastIds adds up the total column over the listed podcasts; totals of 10 and 5 give 15.
 * With no matching row, SUM is NULL and COALESCE returns 0.
 */
@Dao
interface NbecouteDao : SynchronizableDao
{
    @Query("SELECT * FROM nbecoute where rowid = :id")
    fun getById(id: Long): Nbecoute?

    @Query("SELECT * FROM nbecoute where podcastId = :podcastId")
    fun getByPodcastId(podcastId: Long): Nbecoute?

    @Query("select coalesce(sum(total), 0) from nbecoute where podcastId in (:podcastIds)")
    fun getByPodcastIds(podcastIds: List<Long?>?): Long

    // Returns how many rows were removed, 0 when none has this serverId.
    @Query("DELETE FROM nbecoute where serverId = :serverId")
    fun deleteByServerId(serverId: Long) : Int

    // Returns nothing, so a row dropped by IGNORE is not reported to the caller.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(nbEcoute : Nbecoute)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(nbecoutes : List<Nbecoute>)

    @Update
    fun update(nbEcoute : Nbecoute)

    @Transaction
    @Update
    fun updateAll(nbecoutes : List<Nbecoute>)

    @Query("select * from nbecoute where serverId = :serverId")
    fun getByServerId(serverId: Long): Nbecoute?

    @Transaction
    fun saveAll(nbecouteToCreate : ArrayList<Nbecoute>, nbecouteToUpdate : ArrayList<Nbecoute>)
    {
        // Inserts run before updates, both inside the transaction of saveAll.
        insertAll(nbecouteToCreate)
        updateAll(nbecouteToUpdate)
    }
}
