/*
 * Keeps the ObjectToPush queue of pending ADD, UPDATE and DELETE operations per table row.
 * saveObjectToPush merges each new operation with those already queued before inserting, so a row
 * keeps a small set of entries. Other queries read, count or remove entries by id or by table and
 * row.
 */
package com.dradedor.bleu122utils.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dradedor.bleu122utils.entities.ObjectToPush

@Dao
abstract class ObjectToPushDao {
    @Query("Delete from ObjectToPush")
    abstract fun deleteAll()

    @Query("Select count(*) from ObjectToPush " +
            "where tableName=:tableName and idRow=:idRow and operation=:operation")
    abstract fun countObjectToPush(tableName: String, idRow: Long?, operation: String) : Int

    @Insert
    abstract fun insert(objectToPush: ObjectToPush) : Long

    /**
     * Returns the new entry's id, or -1 when nothing is queued. For example, after an ADD for row
     * 5 of a table, an UPDATE for it drops any earlier UPDATE and returns -1, because the queued
     * ADD already covers the row.
     */
    fun saveObjectToPush(objectToPush: ObjectToPush) : Long {
        if(objectToPush.operation == "UPDATE") {
            // Removing the earlier UPDATE first keeps at most one UPDATE queued per row.
            deleteObjectToPush(objectToPush.tableName,
                objectToPush.idRow, objectToPush.operation)
            if(countObjectToPush(objectToPush.tableName,
                    objectToPush.idRow, "ADD") > 0) {
                return -1
            }
        }
        // A DELETE replaces a pending UPDATE. A row with a pending ADD never reached the server, so
        // its entries are cancelled and nothing is queued.
        if(objectToPush.operation == "DELETE") {
            deleteObjectToPush(objectToPush.tableName,
                objectToPush.idRow, "UPDATE")
            if(countObjectToPush(objectToPush.tableName,
                    objectToPush.idRow, "ADD") > 0) {
                deleteObjectToPush(objectToPush.tableName,
                    objectToPush.idRow, "ADD")
                return -1
            }
        }

        return insert(objectToPush)
    }

    fun isPushNeeded() : Boolean {
        // True as soon as at least one operation of any kind is queued.
        return getAllObjectsToPushSize() >= 1
    }

    @Query("Select * from ObjectToPush where id=:id")
    abstract fun getOneObjectToPush(id: Long) : ObjectToPush

    /**
     * Highest id first, so the most recently inserted entries come first.
     */
    @Query("Select * from ObjectToPush order by id desc")
    abstract fun getAllObjectsToPush() : List<ObjectToPush>

    @Query("Select count(*) from ObjectToPush")
    abstract fun getAllObjectsToPushSize() : Int

    @Query("Delete from ObjectToPush where id=:id")
    abstract fun deleteObjectToPushByID(id: Long?)

    @Query("Delete from ObjectToPush where tableName=:tableName and idRow=:idRow and operation=:operation")
    abstract fun deleteObjectToPush(tableName: String, idRow: Long?, operation: String)

    /**
     * Unlike deleteObjectToPush, this clears every operation queued for the row, whatever its
     * type.
     */
    @Query("Delete from ObjectToPush where tableName=:tableName and idRow=:idRow")
    abstract fun deleteObjectToPushFromServer(tableName: String, idRow: Long)
}
