/*
 * A Room queue row naming a table, a row id and an operation string. ObjectToPushDao compares that
 * string with "ADD", "UPDATE" and "DELETE".
 */
package com.dradedor.bleu122utils.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "ObjectToPush")
class ObjectToPush : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0
    var tableName : String = ""
    var idRow : Long = -1
    var operation : String = ""

    constructor(tableName: String, idRow: Long, operation: String) {
        this.tableName = tableName
        this.idRow = idRow
        this.operation = operation
    }
}
