/*
 * Represents one podcast both as a Room table row and as a JSON record that fromJson reads with
 * Gson, where each SerializedName gives the JSON key. The playback position is kept in the
 * last_time column. A downloaded audio file is looked up in the app files directory under the md5
 * of audioUrl. Two podcasts are equal when date, titre, podcasteurId and sousCategorieId all
 * match, and hashCode mixes the same four fields.
 */
package com.dradedor.knowminut.databases.entities

import android.content.Context
import android.graphics.Bitmap
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.knowminut.extensions.md5
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import java.io.File

@Entity
class Podcast : SynchronizableEntity() {

    /**
     * Stored in the column creationDate while the JSON key is date; it stays -1 when the JSON
     * omits it.
     */
    @ColumnInfo(name = "creationDate") @Expose @SerializedName("date") var date: Long = -1

    @Expose @SerializedName("titre") var titre: String? = null

    @Expose @SerializedName("description") var description: String? = null

    @Expose @SerializedName("duree") var duree: Long = 0 //Durée en seconde

    @Expose @SerializedName("audioUrl") var audioUrl: String? = null
    @Expose @SerializedName("imageUrl") var imageUrl: String? = null
    @Expose @SerializedName("shareUrl") var shareUrl: String? = null
    @Expose @SerializedName("isPro") var isPro: Boolean? = null
    @Expose @SerializedName("ordre") var ordre: Long = 0
    @Expose @SerializedName("note") var  note: Double? = null

    @Expose @SerializedName("podcasteurId") var podcasteurId: Long? = null
    @Expose @SerializedName("sousCategorieId") var sousCategorieId: Long? = null

    /**
     * Gson skips transient fields, so the bitmap is never read from JSON.
     */
    @Transient
    var bitmap: Bitmap? = null

    @ColumnInfo(name = "last_time")
    var lastTime: Int = 0

    override fun fromJson(jsonReader: JsonReader): Podcast {
        // Builds a new Gson on each call and returns a new Podcast, leaving this instance
        // unchanged.
        return GsonBuilder().serializeNulls().create().fromJson<Podcast>(jsonReader, Podcast::class.java )
    }

    fun isDownloaded(context : Context) : Boolean {
        return getDownloadedFile(context).exists()
    }

    fun getDownloadedFile(context : Context) : File{
        val dir = context.filesDir
        // Hashing the URL gives one stable file name per audio URL; audioUrl must be set, or !!
        // throws.
        val fileName = audioUrl!!.md5()
        return File(dir, fileName)
    }

    /**
     * Splits duree into hours, minutes and seconds: 3725 gives "1h 2mn 5s", or "1h 2mn " without
     * seconds. Below one hour seconds always show, so 125 gives "2mn 5s".
     */
    fun getDurationText(showSeconds : Boolean = true) : String {
        var result = ""
        val hours = duree/3600
        val minutes = duree/60%60
        val secondes = duree%60

        result = if (hours > 0) {
                if (showSeconds) {
                    "$hours" + "h " + minutes + "mn " + secondes + "s"
                }else{
                    "$hours" + "h " + minutes + "mn "
                }
        }else {
                "$minutes" + "mn " + secondes + "s"
            }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Podcast

        if (date != other.date) return false
        if (titre != other.titre) return false
        if (podcasteurId != other.podcasteurId) return false
        if (sousCategorieId != other.sousCategorieId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + (titre?.hashCode() ?: 0)
        result = 31 * result + (podcasteurId?.hashCode() ?: 0)
        result = 31 * result + (sousCategorieId?.hashCode() ?: 0)
        return result
    }

    override fun getTableName(): String {
        return "Podcast"
    }
}
