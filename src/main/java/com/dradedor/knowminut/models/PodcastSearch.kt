package com.dradedor.knowminut.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson target for one search result; every field is nullable because a missing JSON key leaves it
 * null.
 */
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

    @Expose
    @SerializedName("nbEcoute")
    var nbEcoute: Int? = null

}
