/*
 * Room queries for the BinaryToPush table: insert returns the generated row id, and rows can be
 * read all at once or deleted by table and row, by entity, or all together.
 */
package com.dradedor.bleu122utils.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.dradedor.bleu122utils.entities.BinaryToPush

@Dao
abstract class BinaryToPushDao {
    @Query("Delete from BinaryToPush")
    abstract fun deleteAll()

    @Insert
    abstract fun insert(binaryToPush: BinaryToPush) : Long

    @Query("Select * from BinaryToPush")
    abstract fun getAllBinariesToPush() : List<BinaryToPush>

    /**
     * This removes every entry for that table and row. A null idRow compares as unknown in SQL and
     * matches nothing.
     */
    @Query("Delete from BinaryToPush where tableName=:tableName and idRow=:idRow")
    abstract fun deleteBinaryToPush(tableName: String, idRow: Long?)

    @Delete
    abstract fun deleteBinaryToPush(binaryToPush: BinaryToPush)
}
