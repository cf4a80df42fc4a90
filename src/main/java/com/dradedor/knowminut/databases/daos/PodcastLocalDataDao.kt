/*
 * Stores local state for each podcast, such as the listened flag and the playlist position, found
 * by podcastId. Reads return one row or a list, resetPlaylist takes every playlist entry out of
 * the playlist, and insert and update overwrite a conflicting row through REPLACE.
 */
package com.dradedor.knowminut.databases.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.knowminut.databases.entities.PodcastLocalData

@Dao
interface PodcastLocalDataDao: SynchronizableDao {
    /**
     * Counts distinct podcastId values, so two listened rows for the same podcast count once.
     */
    @Query("select Count(Distinct podcastId) from podcastLocalData where isListened == 1")
    fun getAllNombreEcoute():  Int

    @Query("SELECT * from PodcastLocalData WHERE podcastId= :podcastId")
    fun getByPodcastServerId(podcastId:  Long): PodcastLocalData?

    @Query("SELECT * FROM PodcastLocalData")
    fun getAll(): List<PodcastLocalData>

    /**
     * Playlist entries have an index_playlist of 0 or more, in that order; -1 is outside the
     * playlist, as resetPlaylist writes it.
     */
    @Query("SELECT * FROM PodcastLocalData WHERE index_playlist > -1 ORDER BY index_playlist ASC")
    fun getPlaylist(): List<PodcastLocalData>

    /**
     * Rows already at -1 are left alone, so only real playlist entries are rewritten.
     */
    @Query("UPDATE PodcastLocalData SET index_playlist = -1 WHERE index_playlist <> -1")
    fun resetPlaylist()


    /**
     * REPLACE drops the conflicting row and writes this one; the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(podcastListened: PodcastLocalData): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(podcastListened: PodcastLocalData)
}
