/*
 * Reads and writes Podcasteur rows by serverId and by category, and saves server batches through
 * saveAll. The category-screen queries split a category's podcasters not managed by KM by whether
 * they posted in the included subcategories after a cutoff. getPodcasterAverageNote rates one
 * podcaster within a category. getByServerIdAsLiveData is the observable form of getByServerId.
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
import com.dradedor.knowminut.databases.entities.Podcasteur

@Dao
interface PodcasteurDao: SynchronizableDao {

    /**
     * Returns null when no podcaster has that serverId.
     */
    @Query("SELECT * from Podcasteur WHERE serverId= :podCasteurId")
    fun getByServerId(podCasteurId: Long): Podcasteur?

    @Query("SELECT * from Podcasteur WHERE serverId= :podCasteurId")
    fun getByServerIdAsLiveData(podCasteurId: Long): LiveData<Podcasteur>

    /**
     * Returns the number of deleted rows, 0 when nothing matched.
     */
    @Query("DELETE FROM Podcasteur WHERE serverId= :serverId")
    fun deleteByServerId(serverId: Long): Int

    @Query("SELECT * FROM Podcasteur WHERE category = :categorieId")
    fun getAllByCategorieId(categorieId: Long): List<Podcasteur>

    /**
     * ABORT makes a duplicate key throw, unlike insertAll, which skips that row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(podcasteur: Podcasteur)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(podcasteur: Podcasteur)

    /**
     * Inserts run before updates, both inside one transaction, so if either step throws neither
     * batch is kept.
     */
    @Transaction
    fun saveAll(podcasteurToCreate: ArrayList<Podcasteur>, podcasteurToUpdate: ArrayList<Podcasteur>) {
        insertAll(podcasteurToCreate)
        updateAll(podcasteurToUpdate)
    }

    /**
     * Rows whose id already exists are skipped instead of aborting the batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(podcasteurs: List<Podcasteur>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateAll(podcasteurs: List<Podcasteur>)

    /**
     * Keeps podcasters not managed by KM with a podcast in the included subcategories created
     * after oneWeekAgo.
     */
    @Query("SELECT DISTINCT Podcasteur.* FROM Podcasteur " +
            "inner join Podcast ON Podcasteur.serverId = Podcast.podcasteurId " +
            "where Podcasteur.category = :categorieId AND Podcasteur.isManagedByKM is 0 and Podcast.creationDate >:oneWeekAgo AND Podcast.sousCategorieId IN (:includedSousCategories) ORDER BY Podcasteur.creationDate DESC")
    /**
     * An empty includedSousCategories makes the IN list match nothing, so the result is empty.
     */
    fun getAllPodcasterWithNewPodcast(categorieId: Long, includedSousCategories: List<Long>, oneWeekAgo: Long): List<Podcasteur>

    /**
     * Complement of the query above for podcasters not managed by KM: no recent podcast in the
     * included subcategories.
     */
    @Query("SELECT DISTINCT Podcasteur.* FROM Podcasteur " +
            "WHERE Podcasteur.category =:categorieId AND Podcasteur.isManagedByKM IS 0 AND Podcasteur.serverId NOT IN " +
            "(SELECT Podcast.podcasteurId FROM Podcast " +
            "WHERE Podcast.creationDate >:oneWeekAgo AND Podcast.sousCategorieId IN (:includedSousCategories)) " +
            "ORDER BY creationDate DESC")
    /**
     * With an empty includedSousCategories the subquery returns no rows, so NOT IN keeps every
     * non-KM podcaster of the category.
     */
    fun getAllPodcasterWithoutNewPodcast(categorieId: Long, includedSousCategories: List<Long>, oneWeekAgo: Long): List<Podcasteur>

    /**
     * AVG runs over note rows rather than over podcasts, so a podcast with three notes weighs
     * three times as much as a podcast with one. Only notes on podcasts in the filtered
     * subcategories of this category count.
     */
    @Query("SELECT AVG(Notepodcast.notation) from Notepodcast inner join Podcast on Podcast.serverId = Notepodcast.podcastId inner join Souscategorie on Podcast.sousCategorieId = Souscategorie.serverId WHERE Souscategorie.categorieId = :categorieServerId AND Podcast.podcasteurId = :podcasterServerId AND Souscategorie.serverId IN (:filters)")
    fun getPodcasterAverageNote(podcasterServerId: Long, categorieServerId: Long, filters: List<Long>): Double


}
