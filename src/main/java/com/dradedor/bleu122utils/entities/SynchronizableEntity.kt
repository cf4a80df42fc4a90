package com.dradedor.bleu122utils.entities

import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import java.io.Serializable

/**
 * Base for entities synced with a server; subclasses give the table name and JSON parsing.
 */
abstract class SynchronizableEntity : Serializable {
    @PrimaryKey
    var id: Long? = null
    @Expose
    @SerializedName("lastModifDate")
    var lastModifDate : Long? = null
    @Expose
    @SerializedName("serverId")
    var serverId: Long? = null

    abstract fun getTableName() : String

    abstract fun fromJson(jsonReader: JsonReader) : SynchronizableEntity
}
