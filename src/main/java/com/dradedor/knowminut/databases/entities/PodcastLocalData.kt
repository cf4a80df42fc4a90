package com.dradedor.knowminut.databases.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Per-podcast data kept on the device; it is not a SynchronizableEntity and has no Gson
 * annotations.
 */
@Entity
class PodcastLocalData {
    @PrimaryKey
    var id: Int? = null
    var podcastId: Long? = null
    var isListened: Boolean? = null
    var nbEcoute: Long? = null
    var lastTimeEcoute: Long? = null//Dernière fois qu'on a écouté
    @ColumnInfo(name = "date_favori")
    var dateFavori: Long? = null //Date ajoute aux favoris

    //Gestion des playlist
    @ColumnInfo(name = "index_playlist")
    var indexPlaylist: Int? = null //l'ordre de la playlist
    @ColumnInfo(name = "index_favoris")
    var indexFavoris: Int? = null
}
