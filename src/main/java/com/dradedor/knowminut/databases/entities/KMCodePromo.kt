/*
 * Holds a promo code record read from the server's JSON, with its partner, usage time and active
 * flag, stored in a table named after the class.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class KMCodePromo: SynchronizableEntity() {
    @Expose
    @SerializedName("code")
    var code: String = ""

    /**
     * Gson builds the object through its no-argument constructor, so a JSON without usedDate
     * leaves -1.
     */
    @Expose
    @SerializedName("usedDate")
    var usedDate: Long = -1

    @Expose
    @SerializedName("partenaire")
    var partenaire: String = ""

    @Expose
    @SerializedName("active")
    var active: Boolean = false

    /**
     * The simple class name gives the table name KMCodePromo.
     */
    override fun getTableName(): String = javaClass.simpleName

    /**
     * Returns a new instance read from the stream.
     */
    override fun fromJson(jsonReader: JsonReader): SynchronizableEntity {
        return GsonBuilder().serializeNulls().create().fromJson(jsonReader, KMCodePromo::class.java)
    }
}
