package com.dradedor.knowminut.databases.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.models.PodcastSearch

@Dao
interface PodcastDao: SynchronizableDao {

    /**
     * Looks up by the ID column, which holds the server id, so there is no separate local key to
     * translate.
     */
    @Query("SELECT * from Podcast WHERE ID= :id")
    fun getByServerId(id: Long): Podcast?

    @Query("DELETE FROM Podcast WHERE ID= :serverId")
    fun deleteByServerId(serverId: Long): Int

    @Query("DELETE FROM Podcast")
    fun deleteAll()

    /**
     * ABORT makes a duplicate ID throw, unlike insertAll, which silently skips duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(podcast: Podcast)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(podcast: Podcast)


    /**
     * Runs both batches in one transaction, so a sync never leaves inserts applied without the
     * matching updates.
     */
    @Transaction
    fun saveAll(podcastsToCreate: ArrayList<Podcast>, podcastsToUpdate: ArrayList<Podcast>) {
        // Inserts go first; a row listed in both batches is inserted and then updated within the
        // same transaction.
        insertAll(podcastsToCreate)
        updateAll(podcastsToUpdate)
    }

    /**
     * IGNORE drops rows whose ID already exists instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(brand: List<Podcast>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateAll(brand: List<Podcast>)

    /**
     * LIKE with no wildcard in the pattern compares case-insensitively for ASCII; a
     * caller-supplied % or _ in shareUrl still acts as a wildcard.
     */
    @Query("""SELECT Podcast.* from Podcast 
        INNER JOIN Souscategorie on Podcast.sousCategorieId = Souscategorie.ID
        INNER JOIN Podcasteur on Souscategorie.podcasteurId = Podcasteur.ID
        WHERE Podcasteur.shareUrl LIKE :shareUrl AND Podcast.category LIKE "AUDIO" ORDER BY shortVersion DESC LIMIT 1
        """)
    /**
     * Returns null when no audio podcast of a podcaster with that share URL exists; with several
     * matches, the one with the highest shortVersion wins.
     */
    fun getPodcastByShareUrl(shareUrl: String): Podcast?

    @Query("SELECT * FROM Podcast WHERE PodcastType IS 0 ORDER BY creationDate DESC LIMIT 6")
    fun getPropositionFromSubcription(): List<Podcast>

    /**
     * Despite the name, there is no LIMIT, so every audio podcast of the category comes back,
     * sorted by nbEcoute.
     */
    @Query("SELECT e.* from Podcast e inner join Podcasteur p on e.podcasteurId = p.ID INNER JOIN Souscategorie s ON e.sousCategorieId = s.ID WHERE e.category LIKE 'AUDIO' AND s.categoryId = :categorieId ORDER BY e.nbEcoute DESC")
    fun getThirtyBestPodcastsFromCategorieByNbEcoute(categorieId: Long): List<Podcast>

    /**
     * Every condition must hold, so a podcast whose subcategory is listed in filters is always
     * dropped.
     */
    @Query("SELECT podcast.* FROM Podcast " +
            "inner join Souscategorie on Podcast.sousCategorieId = Souscategorie.ID " +
            "where Podcast.creationDate > :oneWeekAgo AND Podcast.podcasteurId LIKE :podcasterServerId AND Souscategorie.categoryId LIKE :categorieId AND Souscategorie.ID NOT IN (:filters) ORDER BY Podcast.creationDate DESC")
    /**
     * Room expands filters into an IN list; oneWeekAgo is compared with creationDate, so both must
     * use the same time unit.
     */
    fun getAllNewPodcastsForPodcaster(categorieId: Long, podcasterServerId: Long, oneWeekAgo: Long, filters: List<Long>): List<Podcast>

    /**
     * Only the ID column is selected, so the order by newest creation date is kept without loading
     * whole rows.
     */
    @Query("SELECT Podcast.ID FROM Podcast " +
            "inner join Souscategorie on Podcast.sousCategorieId = Souscategorie.ID " +
            "inner join Categorie on Souscategorie.categoryId = Categorie.ID " +
            "where Podcast.podcasteurId LIKE :podCasteurId and Categorie.slug LIKE :slug AND Souscategorie.ID NOT IN (:filters) ORDER BY Podcast.creationDate DESC")
    fun getAllPodcastsIdsFromPodcasteurAndCategorie(podCasteurId: Long, slug: String, filters: List<Long>): List<Long>

    /**
     * DISTINCT guards against duplicate rows from the join; unlike the filtered variant, no
     * subcategory is excluded here.
     */
    @Query("SELECT DISTINCT Podcast.* FROM Podcast inner join Souscategorie on Souscategorie.ID = Podcast.sousCategorieId where Podcast.podcasteurId LIKE :podCasteurId and Souscategorie.categoryId LIKE :categorieId ORDER BY Podcast.creationDate DESC")
    fun getAllPodcastsFromPodcasteurAndCategorie(podCasteurId: Long, categorieId: Long): List<Podcast>

    /**
     * Proposes the ten most listened audio podcasts from subcategories that have a
     * SouscategorieLocalData row.
     */
    @Query("SELECT e.* from Podcast e inner join Podcasteur p on e.podcasteurId = p.ID INNER JOIN Souscategorie s ON e.sousCategorieId = s.ID WHERE s.ID IN (SELECT souscategoryId FROM SouscategorieLocalData) AND e.category LIKE 'AUDIO'  ORDER BY e.nbEcoute DESC LIMIT 10")
    fun getPropositionsFromSouscategories(): List<Podcast>

    /**
     * Proposes the ten newest audio podcasts from subcategories that contain at least one podcast
     * marked listened.
     */
    @Query("select e.* from Podcast e inner join Podcasteur p on e.podcasteurId = p.ID INNER JOIN Souscategorie s ON e.sousCategorieId = s.ID WHERE s.ID IN (SELECT Podcast.sousCategorieId FROM Podcast INNER JOIN PodcastLocalData ON PodcastLocalData.podcastId = Podcast.ID WHERE PodcastLocalData.isListened = 1) AND e.category = 'AUDIO' ORDER BY e.creationDate DESC LIMIT 10")
    fun getPropositionFromListening(): List<Podcast>

    /**
     * The ranking adds the character length of name to nbEcoute, so longer names rank higher.
     */
    @Query("SELECT podcast.* FROM podcast " +
            "WHERE podcast.category LIKE 'AUDIO' " +
            "ORDER BY nbEcoute+ LENGTH(name) DESC " +
            "LIMIT 5")
    fun getBestShortPodcasts(): List<Podcast>

    /**
     * strftime('%s','now')*1000 gives the current time in milliseconds; 31536000000 ms is 365
     * days, so the window is about three years. The same exclusion appears twice.
     */
    @Query("SELECT podcast.* FROM Podcast WHERE category LIKE 'AUDIO' AND Podcast.ID NOT IN (SELECT podcastId FROM Ecoutepro WHERE creationDate >" +
            " strftime('%s','now')*1000 - (31536000000*3)) AND Podcast.ID NOT IN (SELECT podcastId FROM Ecoutepro WHERE creationDate >" +
            " strftime('%s','now')*1000 - (31536000000*3)) ORDER BY nbEcoute DESC LIMIT 10")
    fun getAllPodcasts(): List<Podcast>

    /**
     * Excludes podcasts with an Ecoutepro row from roughly the last three years, plus podcasts in
     * filtered subcategories.
     */
    @Query("SELECT Podcast.* FROM Podcast inner join Souscategorie on Podcast.sousCategorieId = Souscategorie.ID inner join Categorie on Souscategorie.categoryId = Categorie.ID WHERE Podcast.category LIKE 'AUDIO' AND Podcast.podcasteurId = :podCasteurId AND Categorie.ID = :categorieId AND Souscategorie.ID NOT IN (:filters) AND Podcast.ID NOT IN (SELECT podcastId FROM Ecoutepro WHERE creationDate > strftime('%s','now')*1000 - (31536000000*3)) ORDER BY nbEcoute DESC LIMIT 10")
    fun getAllPodcastsFromPodcasteurAndCategorieWithFilters(podCasteurId: Long, categorieId: Long, filters: List<Long>): List<Podcast>

    @Query("select * from podcast where category LIKE 'AUDIO' order by nbEcoute DESC limit 6")
    fun getAllPodcastsFavoris(): List<Podcast>

    @Query("SELECT category, song, podcasterId, songs.cover, songs.name, songs.creationDate FROM category inner join songs on category.ID = songs.category")
    fun getAllPodcastsSearch(): List<PodcastSearch>

    /**
     * The three-year condition uses less-than here, so it drops songs with older Ecoutepro rows,
     * not recent ones.
     */
    @Query("""SELECT category, song, podcasterId, songs.cover, songs.name, songs.creationDate FROM category inner join songs on category.ID = songs.category
    AND songs.name like :query
    AND songs.ID NOT IN (SELECT podcastId FROM Ecoutepro WHERE creationDate < strftime('%s','now')*1000 - (31536000000*3))
    """)
    fun getAllPodcastsSearchByQuery(query: String): List<PodcastSearch>

}
