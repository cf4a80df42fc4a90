package com.dradedor.knowminut.databases.entities

/**
 * Per-podcast data kept on the device; it is not a SynchronizableEntity and has no Gson
 * annotations.
 */
class PodcastLocalData {
    var id: Int? = null
    var podcastId: Long? = null
    var isListened: Boolean? = null
    var nbEcoute: Long? = null
    var lastTimeEcoute: Long? = null//Dernière fois qu'on a écouté
    var dateFavori: Long? = null //Date ajoute aux favoris

    //Gestion des playlist
    var indexPlaylist: Int? = null //l'ordre de la playlist
    var indexFavoris: Int? = null
}
