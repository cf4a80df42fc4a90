package com.dradedor.bleu122utils.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import java.io.Serializable

/**
 * Base for entities synced with a server; subclasses give the table name and JSON parsing.
 */
@Entity(tableName = "SynchronizableEntity")
abstract class SynchronizableEntity : Serializable {
    @Ignore
    @PrimaryKey
    var id: Long? = null
    @Ignore
    @Expose
    @SerializedName("lastModifDate")
    var lastModifDate : Long? = null
    @Ignore
    @Expose
    @SerializedName("serverId")
    var serverId: Long? = null

    abstract fun getTableName() : String

    abstract fun fromJson(jsonReader: JsonReader) : SynchronizableEntity
}
