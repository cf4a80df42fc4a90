/*
 * Wraps PodcastLocalDataDao for per-podcast data and a playlist, forwarding each call unchanged. A
 * single shared instance comes from getInstance.
 */
package com.dradedor.knowminut.databases.repositories

import com.dradedor.knowminut.databases.daos.PodcastLocalDataDao
import com.dradedor.knowminut.databases.entities.PodcastLocalData

class PodcastLocalDataRepository(private val podcastlocalDataDao: PodcastLocalDataDao) {
    /**
     * The DAO looks this up by podcast server id, so callers must pass the server id; null when no
     * row matches.
     */
    fun getDataOfPodcast(podcastId: Long): PodcastLocalData? {
        return podcastlocalDataDao.getByPodcastServerId(podcastId)
    }

    /**
     * Returns the Long that the DAO's insert yields.
     */
    fun save(podcastLocalData: PodcastLocalData): Long {
       return podcastlocalDataDao.insert(podcastLocalData)
    }

    fun update(podcastLocalData: PodcastLocalData) {
        podcastlocalDataDao.update(podcastLocalData)
    }

    fun getPlaylist(): List<PodcastLocalData> {
        return podcastlocalDataDao.getPlaylist()
    }

    fun resetPlaylist() = podcastlocalDataDao.resetPlaylist()

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: PodcastLocalDataRepository? = null

        // The dao given on the first call is kept; later arguments are ignored.
        fun getInstance(podcastlocalDataDao: PodcastLocalDataDao) =
            instance ?: synchronized(this) {
                instance ?: PodcastLocalDataRepository(podcastlocalDataDao).also { instance = it }
            }
    }
}
