/*
 * Holds the app's shared-preference keys, server endpoints, argument keys and fixed numbers. The
 * endpoint strings are built from one base URL.
 */
package com.dradedor.knowminut.utils

object Constants {
    /**
     * Keys must stay the same across releases, or values that are already stored can no longer be
     * found.
     */
    const val SHAREDPREF_KEY = "KNOW_MINUT_SHARED_PREF_KEY"
    const val SHAREDPREF_SHOW_ON_BOARDING = "SHAREDPREF_SHOW_ON_BOARDING"
    const val SHAREDPREF_LAST_SYNC_DATE = "SHAREDPREF_LAST_SYNC_DATE"

    const val VERSION_CODE = "VERSION_CODE"
    const val VERSION_CODE_FOR_MIGRATION = 42
    const val VERSION_CODE_FOR_RESET_DATA = 49

    /**
     * The content server: the JVM system property knowminut.server when set, else the app's host.
     */
    val SERVER_URL: String = System.getProperty("knowminut.server") ?: "https://www.podcast-site.example"
    /**
     * These are plain vals, not const, because they are built at class load from SERVER_URL. For
     * example, with no system property set, SYNC_URL is the default host followed by "/api/sync".
     */
    val SYNC_URL = "$SERVER_URL/api/sync"
    val CREATE_URL = "$SERVER_URL/api/create"
    val CHECK_ACTIVE_PROMO_CODE = "$SERVER_URL/api/checkActivePromoCode"
    val USE_ACTIVE_PROMO_CODE = "$SERVER_URL/api/usePromoCode"
    val ADD_REMOVE_TOPIC_URL = "$SERVER_URL/api/addOrRemoveOneSubscriptionForPodcaster"

    // application individual constants
    const val NB_PODCAST_LISTENED_FOR_PLAY_STORE_NOTATION = 3
    /**
     * Argument keys use mixed spellings and cases, so the code that writes a value and the code
     * that reads it must use the same constant, not a retyped string.
     */
    const val ARG_POSITION = "ARG_POSITION"
    const val ARG_CATEGORIE_NAVIGATION = "ARG_CATEGORIE_NAVIGATION"
    const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
    const val ARG_CATEGORY_SLUG = "arg_category_slug"
    const val ARG_PODCASTEUR = "arg_podcasteur"
    const val ARG_PODCAST = "arg_podcast"
    const val ARG_IS_FROM_PODCASTEUR_VIEW = "arg_is_from_podcasteur_view"
    const val ARG_PODCAST_CATEGORY = "arg_podcast_category"
    const val ARG_SHOW_PLAYER = "arg_show_player"
    const val ARG_NOTIFICATION_PODCAST_ID = "arg_notification_podcast_id"
    const val ARG_NOTIFICATION_PODCASTER_ID = "arg_notification_podcaster_id"

    /**
     * These links are fixed strings and do not follow SERVER_URL, so setting the system property
     * does not change them.
     */
    const val SHARE_URL_PODCASTER = "https://www.podcast-site.example/explore/podcaster/"
    const val CGV_URL = "https://www.podcast-site.example/connect/conditionsGeneralesDeVente"
    const val CGU_URL = "https://www.podcast-site.example/connect/conditions/"

    const val NB_DAYS_TO_CONSIDER_PODCAST_NEW = 7
}
