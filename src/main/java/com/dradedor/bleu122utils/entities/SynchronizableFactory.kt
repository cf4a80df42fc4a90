/*
 * Maps table names to entities: it parses an entity from JSON by name, which may yield null. In a
 * coroutine, it also loads the entity to push for a table and row id from a RoomDatabase, and
 * applies a deletion read from JSON, which may throw IOException.
 */
package com.dradedor.bleu122utils.entities

import androidx.room.RoomDatabase
import com.google.gson.stream.JsonReader
import java.io.IOException

public interface SynchronizableFactory {
    abstract fun getSynchronizableEntityFromJson(name: String,
                                                 jsonReader: JsonReader)
            : SynchronizableEntity?

    abstract suspend fun getSynchronizableEntityToPush(
        idRow: Long,
        tableName: String?,
        database: RoomDatabase)
            : SynchronizableEntity?

    @Throws(IOException::class)
    abstract suspend fun getSynchronizableEntityToDelete(
        jsonReader: JsonReader,
        database: RoomDatabase)
            : Boolean
}
