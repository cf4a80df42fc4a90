/*
 * Room data access for the kmcodepromo table: lookups by rowid or server id, selection of the
 * active code, deletion by server id or by entity, and transactional batch saves.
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
import com.dradedor.knowminut.databases.entities.KMCodePromo

/**
 * Promo codes synced from the server. The active code is taken as the active row with the highest
 * serverId.
 */
@Dao
interface KMCodePromoDao : SynchronizableDao
{
    // rowid is the local SQLite row id, not the serverId received from the server.
    @Query("SELECT * FROM kmcodepromo where rowid = :id")
    fun getById(id: Long): KMCodePromo?

    @Query("SELECT * FROM kmcodepromo where serverId = :serverId")
    fun getByServerId(serverId: Long): KMCodePromo?

    @Query("SELECT * FROM kmcodepromo where active=1 order by serverid desc limit 1")
    fun getActiveCode(): KMCodePromo?

    @Query("DELETE FROM kmcodepromo where serverId = :serverId")
    fun deleteByServerId(serverId: Long) : Int

    // Returns the number of rows removed, matched by primary key.
    @Delete
    fun delete(kmCodePromo : KMCodePromo) : Int

    // With IGNORE, Room returns the new rowid, or -1 when the row conflicts and nothing is
    // inserted.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(kmCodePromo : KMCodePromo) : Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(kmCodePromo : List<KMCodePromo>)

    @Update
    fun update(kmCodePromo : KMCodePromo)

    @Transaction
    @Update
    fun updateAll(kmCodePromo : List<KMCodePromo>)

    // Inserts and then updates inside one transaction, so a failure in either list rolls back
    // both.
    @Transaction
    fun saveAll(kmCodePromosToCreate : ArrayList<KMCodePromo>, kmCodePromosToUpdate : ArrayList<KMCodePromo>) {
        insertAll(kmCodePromosToCreate)
        updateAll(kmCodePromosToUpdate)
    }
}
