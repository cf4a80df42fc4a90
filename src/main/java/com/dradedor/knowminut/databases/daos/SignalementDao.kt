/*
 * Stores Signalement rows, found by the ID column or by serverId. saveAll inserts new rows and
 * then updates existing ones in one transaction. The single update uses REPLACE, while insert and
 * the batch methods skip conflicting rows.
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
import com.dradedor.knowminut.databases.entities.Signalement

@Dao
interface SignalementDao: SynchronizableDao {
    /**
     * Uses the ID column, not serverId; both lookups return null when nothing matches.
     */
    @Query("SELECT * from Signalement WHERE ID= :id")
    fun getById(id: Long): Signalement?

    @Query("SELECT * from Signalement WHERE serverId= :id")
    fun getByServerId(id: Long): Signalement?

    @Query("DELETE FROM Signalement WHERE serverId= :serverId")
    fun deleteByServerId(serverId: Long): Int

    /**
     * REPLACE resolves a constraint clash by removing the clashing row instead of skipping the
     * update.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(signalement: Signalement)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateAll(signalements: List<Signalement>)

    /**
     * When IGNORE skips a conflicting row, Room returns -1 as the row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(signalement: Signalement): Long?

    @Transaction
    fun saveAll(signalementsToCreate: ArrayList<Signalement>, signalementsToUpdate: ArrayList<Signalement>) {
        // Inserts come first, then updates, within the single transaction.
        insertAll(signalementsToCreate)
        updateAll(signalementsToUpdate)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(signalements: List<Signalement>)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    fun delete(signalement: Signalement)
}
