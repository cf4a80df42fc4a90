/*
 * Holds a purchase record read from the server's JSON: order and product ids, purchase token, the
 * purchase's raw JSON text and its purchase time. It is stored in a Room table named after the
 * class.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class KMSubscription: SynchronizableEntity() {
    @Expose
    @SerializedName("orderId")
    var orderId: String? = null

    @Expose
    @SerializedName("productId")
    var productId: String? = null

    @Expose
    @SerializedName("purchaseToken")
    var purchaseToken: String? = null

    /**
     * The raw JSON is kept as a single text column.
     */
    @Expose
    @SerializedName("originalJson")
    var originalJson: String? = null

    @Expose
    @SerializedName("purchaseTime")
    var purchaseTime: Long? = null

    override fun getTableName(): String = javaClass.simpleName

    /**
     * Returns a new instance read by Gson; the receiver is left unchanged.
     */
    override fun fromJson(jsonReader: JsonReader): KMSubscription {
        return GsonBuilder().serializeNulls().create().fromJson(jsonReader, KMSubscription::class.java)
    }
}
