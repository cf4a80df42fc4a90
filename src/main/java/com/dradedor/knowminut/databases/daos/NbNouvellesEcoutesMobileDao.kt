/*
 * Room data access for per-podcast nbNouvellesEcoutes rows, with lookups by rowid or podcast, a
 * summed count over several podcasts and transactional batch saves.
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
import com.dradedor.knowminut.databases.entities.NbNouvellesEcoutesMobile

/**
 * Unlike the other synchronizable DAOs here, it has no serverId query, and it removes rows only
 * through delete. getByPodcastIds sums nbNouvellesEcoutes over the listed podcasts; rows holding 3
 * and 4 give 7. COALESCE turns the NULL sum of no matching rows into 0.
 */
@Dao
interface NbNouvellesEcoutesMobileDao : SynchronizableDao
{
    // rowid is the local SQLite row id, not a server id.
    @Query("SELECT * FROM nbnouvellesecoutesmobile where rowid = :id")
    fun getById(id: Long): NbNouvellesEcoutesMobile?

    @Query("SELECT * FROM nbnouvellesecoutesmobile where podcastId = :podcastId")
    fun getByPodcastId(podcastId: Long): NbNouvellesEcoutesMobile?

    @Query("select coalesce(sum(nbNouvellesEcoutes), 0) from nbnouvellesecoutesmobile where podcastId in (:podcastIds)")
    fun getByPodcastIds(podcastIds: List<Long?>?): Long

    // Matches by primary key and returns nothing, so callers cannot tell whether a row was
    // removed.
    @Delete
    fun delete(nbNouvellesEcoutesMobile : NbNouvellesEcoutesMobile)

    // Returns the new rowid, or -1 when IGNORE drops a conflicting row.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(nbNouvellesEcoutesMobile : NbNouvellesEcoutesMobile) : Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(nbNouvellesEcoutesMobiles : List<NbNouvellesEcoutesMobile>)

    @Update
    fun update(nbNouvellesEcoutesMobile : NbNouvellesEcoutesMobile)

    @Transaction
    @Update
    fun updateAll(nbNouvellesEcoutesMobiles : List<NbNouvellesEcoutesMobile>)

    // One transaction covers both lists, and inserts run before updates.
    @Transaction
    fun saveAll(nbNouvellesEcoutesMobileToCreate : ArrayList<NbNouvellesEcoutesMobile>, nbNouvellesEcoutesMobileToUpdate : ArrayList<NbNouvellesEcoutesMobile>)
    {
        insertAll(nbNouvellesEcoutesMobileToCreate)
        updateAll(nbNouvellesEcoutesMobileToUpdate)
    }
}
