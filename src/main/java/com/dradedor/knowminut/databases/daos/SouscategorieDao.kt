/*
 * Keeps Souscategorie rows in step with server batches and answers lookups by serverId and by
 * category. saveAll inserts new rows and then updates existing ones in one transaction, skipping
 * conflicting rows. The single insert instead aborts on a duplicate key. getAllForPodcasteur lists
 * the subcategories holding a podcaster's podcasts within one category.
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
import com.dradedor.knowminut.databases.entities.Souscategorie

@Dao
interface SouscategorieDao: SynchronizableDao {

    /**
     * ABORT throws on a duplicate key instead of skipping it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(souscategorie: Souscategorie)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(souscategorie: Souscategorie)

    /**
     * Both batches run in one transaction, inserts first.
     */
    @Transaction
    fun saveAll(souscategoriesToCreate: ArrayList<Souscategorie>, souscategoriesToUpdate: ArrayList<Souscategorie>) {
        insertAll(souscategoriesToCreate)
        updateAll(souscategoriesToUpdate)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(souscategories: List<Souscategorie>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateAll(souscategories: List<Souscategorie>)

    /**
     * The parameter is nullable; with null, serverId = NULL matches no row, so the result is null.
     */
    @Query("SELECT * from Souscategorie WHERE serverId= :souscategorieId")
    fun getByServerId(souscategorieId: Long?): Souscategorie?

    @Query("DELETE FROM Souscategorie WHERE serverId= :serverId")
    fun deleteByServerId(serverId: Long): Int

    /**
     * Room re-runs the query and emits again whenever the Souscategorie table changes.
     */
    @Query("SELECT * from Souscategorie WHERE serverId= :souscategorieId")
    fun getByIdAsLiveData(souscategorieId: Long): LiveData<Souscategorie>


    /**
     * The join gives one row per podcast, and DISTINCT collapses them, so a subcategory holding
     * five of this podcaster's podcasts appears once. With a non-null categorieId, IS behaves like
     * =.
     */
    @Query("SELECT DISTINCT Souscategorie.* FROM Souscategorie INNER JOIN Podcast on Podcast.sousCategorieId = Souscategorie.serverId WHERE Podcast.podcasteurId = :podcasteurId AND Souscategorie.categorieId IS :categorieId" )
    fun getAllForPodcasteur(podcasteurId: Long, categorieId: Long): List<Souscategorie>


    /**
     * Returns an empty list when the category has no subcategories.
     */
    @Query("Select * from Souscategorie where categorieId = :categorieId")
    fun getAllSousCategories(categorieId: Long): List<Souscategorie>

}
