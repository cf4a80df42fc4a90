/*
 * Room data access for the notepodcast table: lookups by rowid, podcast or server id, deletion by
 * server id and transactional batch saves.
 */
package com.dradedor.knowminut.databases.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.knowminut.databases.entities.Notepodcast

/**
 * There is no single-row update, so rows change only through updateAll or saveAll. getByPodcastId
 * returns one row, the first if a podcast has several.
 */
@Dao
interface NotepodcastDao : SynchronizableDao
{
    @Query("SELECT * FROM notepodcast where rowid = :id")
    fun getById(id: Long): Notepodcast?

    @Query("SELECT * FROM notepodcast where podcastId = :podcastId")
    fun getByPodcastId(podcastId: Long): Notepodcast?

    @Query("SELECT * FROM notepodcast where serverId = :id")
    fun getByServerId(id: Long): Notepodcast?

    @Query("DELETE FROM notepodcast where serverId = :serverId")
    fun deleteByServerId(serverId: Long) : Int

    // Returns the new rowid, or -1 when IGNORE drops a conflicting row.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(notepodcast: Notepodcast) : Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(notepodcasts: List<Notepodcast>)

    @Transaction
    @Update
    fun updateAll(notepodcasts: List<Notepodcast>)

    // Both lists are written in one transaction, inserts first, so an existing item in the create
    // list is left unchanged.
    @Transaction
    fun saveAll(notepodcastToCreate : ArrayList<Notepodcast>, notepodcastToUpdate : ArrayList<Notepodcast>)
    {
        insertAll(notepodcastToCreate)
        updateAll(notepodcastToUpdate)
    }
}
