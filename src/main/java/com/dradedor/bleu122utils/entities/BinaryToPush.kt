/*
 * A Room row naming a table and a row id. Room generates its id on insert when it is left at 0.
 */
package com.dradedor.bleu122utils.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "BinaryToPush")
class BinaryToPush : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0
    var tableName : String = ""
    var idRow : Long = 0

    constructor(tableName: String, idRow: Long) {
        this.tableName = tableName
        this.idRow = idRow
    }
}
