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

    @Query("SELECT * from Podcast WHERE serverId= :id")
    fun getByServerId(id: Long): Podcast?

    @Query("DELETE FROM Podcast WHERE serverId= :serverId")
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
     * IGNORE drops rows whose id already exists instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(podcasts: List<Podcast>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateAll(podcasts: List<Podcast>)

    /**
     * LIKE with no wildcard in the pattern compares case-insensitively for ASCII; a
     * caller-supplied % or _ in shareUrl still acts as a wildcard.
     */
    @Query("""SELECT Podcast.* from Podcast 
        WHERE Podcast.shareUrl LIKE :shareUrl LIMIT 1
        """)
    /**
     * Returns null when no podcast has that share URL.
     */
    fun getPodcastByShareUrl(shareUrl: String): Podcast?

    @Query("SELECT * FROM Podcast ORDER BY creationDate DESC LIMIT 6")
    fun getPropositionFromSubcription(): List<Podcast>

    /**
     * There is no LIMIT, so every podcast of the category comes back, sorted by
     * its NbEcoute total.
     */
    @Query("SELECT e.* from Podcast e inner join Podcasteur p on e.podcasteurId = p.serverId INNER JOIN Souscategorie s ON e.sousCategorieId = s.serverId LEFT JOIN NbEcoute n ON n.podcastId = e.serverId WHERE s.categorieId = :categorieId ORDER BY n.total DESC")
    fun getBestPodcastsFromCategorieByNbEcoute(categorieId: Long): List<Podcast>

    /**
     * Every condition must hold, so only podcasts of the subcategories listed in filters are kept.
     */
    @Query("SELECT podcast.* FROM Podcast " +
            "inner join Souscategorie on Podcast.sousCategorieId = Souscategorie.serverId " +
            "where Podcast.creationDate > :oneWeekAgo AND Podcast.podcasteurId LIKE :podcasterServerId AND Souscategorie.categorieId LIKE :categorieId AND Souscategorie.serverId IN (:filters) ORDER BY Podcast.creationDate DESC")
    /**
     * Room expands filters into an IN list; oneWeekAgo is compared with creationDate, so both must
     * use the same time unit.
     */
    fun getAllNewPodcastsForPodcaster(categorieId: Long, podcasterServerId: Long, oneWeekAgo: Long, filters: List<Long>): List<Podcast>

    /**
     * Only the serverId column is selected, so the order by newest creation date is kept without loading
     * whole rows.
     */
    @Query("SELECT Podcast.serverId FROM Podcast " +
            "inner join Souscategorie on Podcast.sousCategorieId = Souscategorie.serverId " +
            "inner join Categorie on Souscategorie.categorieId = Categorie.serverId " +
            "where Podcast.podcasteurId LIKE :podCasteurId and Categorie.slug LIKE :slug AND Souscategorie.serverId IN (:filters) ORDER BY Podcast.creationDate DESC")
    fun getAllPodcastsIdsFromPodcasteurAndCategorie(podCasteurId: Long, slug: String, filters: List<Long>): List<Long>

    /**
     * DISTINCT guards against duplicate rows from the join; unlike the filtered variant, no
     * subcategory is excluded here.
     */
    @Query("SELECT DISTINCT Podcast.* FROM Podcast inner join Souscategorie on Souscategorie.serverId = Podcast.sousCategorieId where Podcast.podcasteurId LIKE :podCasteurId and Souscategorie.categorieId LIKE :categorieId ORDER BY Podcast.creationDate DESC")
    fun getAllPodcastsFromPodcasteurAndCategorie(podCasteurId: Long, categorieId: Long): List<Podcast>

    /**
     * Proposes the ten most listened podcasts from the subcategories the user chose (a
     * SouscategorieLocalData row marked isFavoris).
     */
    @Query("SELECT e.* from Podcast e inner join Podcasteur p on e.podcasteurId = p.serverId INNER JOIN Souscategorie s ON e.sousCategorieId = s.serverId LEFT JOIN NbEcoute n ON n.podcastId = e.serverId WHERE s.serverId IN (SELECT souscategoryId FROM SouscategorieLocalData WHERE isFavoris = 1) ORDER BY n.total DESC LIMIT 10")
    fun getPropositionsFromSouscategories(): List<Podcast>

    /**
     * Proposes the ten newest podcasts from subcategories that contain at least one podcast
     * marked listened.
     */
    @Query("select e.* from Podcast e inner join Podcasteur p on e.podcasteurId = p.serverId INNER JOIN Souscategorie s ON e.sousCategorieId = s.serverId WHERE s.serverId IN (SELECT Podcast.sousCategorieId FROM Podcast INNER JOIN PodcastLocalData ON PodcastLocalData.podcastId = Podcast.serverId WHERE PodcastLocalData.isListened = 1) ORDER BY e.creationDate DESC LIMIT 10")
    fun getPropositionFromListening(): List<Podcast>

    /**
     * The ranking adds the character length of titre to the NbEcoute total, so longer titles rank
     * higher.
     */
    @Query("SELECT podcast.* FROM podcast LEFT JOIN NbEcoute n ON n.podcastId = podcast.serverId " +
            "ORDER BY n.total+ LENGTH(titre) DESC " +
            "LIMIT 5")
    fun getBestShortPodcasts(): List<Podcast>

    /**
     * strftime('%s','now')*1000 gives the current time in milliseconds; 31536000000 ms is 365
     * days, so the window is about three years. The same exclusion appears twice.
     */
    @Query("SELECT podcast.* FROM Podcast LEFT JOIN NbEcoute n ON n.podcastId = Podcast.serverId WHERE Podcast.serverId NOT IN (SELECT podcastId FROM Ecoutepro WHERE creationDate >" +
            " strftime('%s','now')*1000 - (31536000000*3)) AND Podcast.serverId NOT IN (SELECT podcastId FROM Ecoutepro WHERE creationDate >" +
            " strftime('%s','now')*1000 - (31536000000*3)) ORDER BY n.total DESC")
    fun getAllPodcasts(): List<Podcast>

    @Query("SELECT * FROM Podcast WHERE podcasteurId = :podcasteurId ORDER BY creationDate DESC")
    fun getAllPodcastsFromPodcasteur(podcasteurId: Long): List<Podcast>

    /**
     * Excludes podcasts with an Ecoutepro row from roughly the last three years, and keeps only
     * podcasts of the filtered subcategories.
     */
    @Query("SELECT Podcast.* FROM Podcast inner join Souscategorie on Podcast.sousCategorieId = Souscategorie.serverId inner join Categorie on Souscategorie.categorieId = Categorie.serverId LEFT JOIN NbEcoute n ON n.podcastId = Podcast.serverId WHERE Podcast.podcasteurId = :podCasteurId AND Categorie.serverId = :categorieId AND Souscategorie.serverId IN (:filters) AND Podcast.serverId NOT IN (SELECT podcastId FROM Ecoutepro WHERE creationDate > strftime('%s','now')*1000 - (31536000000*3)) ORDER BY n.total DESC LIMIT 10")
    fun getAllPodcastsFromPodcasteurAndCategorieWithFilters(podCasteurId: Long, categorieId: Long, filters: List<Long>): List<Podcast>

    /**
     * The podcasts marked favourite (a positive date_favori), in the user's order (index_favoris).
     */
    @Query("select podcast.* from podcast inner join PodcastLocalData l on l.podcastId = podcast.serverId where l.date_favori > 0 order by l.index_favoris, l.date_favori")
    fun getAllPodcastsFavoris(): List<Podcast>

    @Query("SELECT * FROM PodcastSearch")
    fun getAllPodcastsSearch(): List<PodcastSearch>

    @Query("""SELECT * FROM PodcastSearch WHERE podcastTitre like :query
    AND podcastServerId NOT IN (SELECT podcastId FROM Ecoutepro WHERE creationDate > strftime('%s','now')*1000 - (31536000000*3))
    """)
    fun getAllPodcastsSearchByQuery(query: String): List<PodcastSearch>

}
