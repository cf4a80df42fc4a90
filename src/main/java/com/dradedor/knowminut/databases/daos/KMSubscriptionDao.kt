/*
 * Room data access for the kmsubscription table; getSubscription reads a single row, but rows are
 * still synchronized one by one through server ids.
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
import com.dradedor.knowminut.databases.entities.KMSubscription

/**
 * getSubscription has no ORDER BY, so when the table holds more than one row, which row comes back
 * is not fixed. deleteAll empties the table and returns no count.
 */
@Dao
interface KMSubscriptionDao : SynchronizableDao
{
    @Query("SELECT * FROM kmsubscription where rowid = :id")
    fun getById(id: Long): KMSubscription?

    @Query("SELECT * FROM kmsubscription where serverId = :serverId")
    fun getByServerId(serverId: Long): KMSubscription?

    @Query("SELECT * FROM kmsubscription limit 1")
    fun getSubscription(): KMSubscription?

    @Query("DELETE FROM kmsubscription")
    fun deleteAll()

    // Returns the number of rows removed, 0 when no row has this serverId.
    @Query("DELETE FROM kmsubscription where serverId = :serverId")
    fun deleteByServerId(serverId: Long) : Int

    @Delete
    fun delete(kmsubscription : KMSubscription) : Int

    // Returns the new rowid, or -1 when IGNORE drops a conflicting row.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(kmsubscription : KMSubscription) : Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(kmsubscription : List<KMSubscription>)

    @Update
    fun update(kmsubscription : KMSubscription)

    @Transaction
    @Update
    fun updateAll(kmsubscription : List<KMSubscription>)

    // Both lists are written in one transaction, inserts before updates.
    @Transaction
    fun saveAll(kmsubscriptionsToCreate : ArrayList<KMSubscription>, kmsubscriptionsToUpdate : ArrayList<KMSubscription>) {
        insertAll(kmsubscriptionsToCreate)
        updateAll(kmsubscriptionsToUpdate)
    }
}
