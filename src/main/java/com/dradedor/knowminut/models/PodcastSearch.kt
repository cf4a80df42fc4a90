/*
 * Describes a Room database view that flattens each Podcast row together with its subcategory's
 * Categorie, its Podcasteur and its NbEcoute total, sorted by that total. Room fills the nullable
 * vars by matching them to the column aliases, and the Gson annotations let the class be
 * serialized or parsed under the same names.
 */
package com.dradedor.knowminut.models

import androidx.room.DatabaseView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every join is a LEFT JOIN, so a podcast with no matching subcategory, category, podcasteur or
 * NbEcoute row still appears, with those columns null. Categorie is reached only through
 * Souscategorie. Under DESC, SQLite sorts rows with a null total after all the others.
 */
@DatabaseView(viewName = "PodcastSearch", value = "SELECT podcast.serverId as podcastServerId, podcast.titre as podcastTitre, podcast.description as podcastDescription, podcast.imageUrl as podcastImgUrl, podcasteur.serverId as podcasteurServerId, podcasteur.nom as podcasteurName, podcasteur.prenom as podcasteurPrenom, c.serverId as categorieServerId, c.nom as categorieName, n.total as nbEcoute FROM Podcast AS podcast LEFT JOIN Souscategorie AS sc ON podcast.sousCategorieId = sc.serverId LEFT JOIN Categorie as c ON sc.categorieId = c.serverId LEFT JOIN Podcasteur AS podcasteur ON podcast.podcasteurId = podcasteur.serverId LEFT JOIN NbEcoute AS n ON n.podcastId = podcast.serverId ORDER BY n.total DESC")
class PodcastSearch {

    @Expose
    @SerializedName("podcastServerId")
    var podcastServerId: Long? = null

    @Expose
    @SerializedName("podcastTitre")
    var podcastTitre: String? = null

    @Expose
    @SerializedName("podcastDescription")
    var podcastDescription: String? = null

    @Expose
    @SerializedName("podcastImgUrl")
    var podcastImgUrl: String? = null

    @Expose
    @SerializedName("podcasteurServerId")
    var podcasteurServerId: Long? = null

    @Expose
    @SerializedName("podcasteurName")
    var podcasteurName: String? = null

    @Expose
    @SerializedName("podcasteurPrenom")
    var podcasteurPrenom: String? = null

    @Expose
    @SerializedName("categorieServerId")
    var categorieServerId: Long? = null

    @Expose
    @SerializedName("categorieName")
    var categorieName: String? = null

    /**
     * Taken from n.total. It is null when the podcast has no NbEcoute row.
     */
    @Expose
    @SerializedName("nbEcoute")
    var nbEcoute: Int? = null

}
