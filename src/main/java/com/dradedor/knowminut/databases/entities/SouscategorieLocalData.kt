/*
 * Holds an isFavoris flag for one sousCategoryId, both as a Room row and as a JSON record that
 * fromJson reads with Gson.
 */
package com.dradedor.knowminut.databases.entities

import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

@Entity
class SouscategorieLocalData() : SynchronizableEntity() {
    @Expose @SerializedName("sousCategoryId") var sousCategoryId: Long? = null
    @Expose @SerializedName("isFavoris") var isFavoris: Boolean? = null

    override fun fromJson(jsonReader: JsonReader): SynchronizableEntity {
        return GsonBuilder().serializeNulls().create().fromJson<SouscategorieLocalData>(jsonReader, SouscategorieLocalData::class.java )
    }

    /**
     * The table name follows the class name, here SouscategorieLocalData, so renaming the class
     * changes it.
     */
    override fun getTableName(): String {
        return javaClass.simpleName
    }
}
