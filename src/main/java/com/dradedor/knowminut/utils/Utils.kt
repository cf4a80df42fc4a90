package com.dradedor.knowminut.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.dradedor.bleu122utils.utils.AndroidUtils
import com.dradedor.knowminut.databases.entities.Podcast
import com.dradedor.knowminut.databases.entities.Podcasteur
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object Utils {

    /**
     * A string resource and its format arguments, resolved once a Context is at hand.
     */
    class StringFromResources(@StringRes val resId: Int, vararg val args: Any?) {
        /**
         * The spread passes the stored arguments one by one, not as a single array argument.
         */
        fun resolve(context: Context): String = context.getString(resId, *args)
    }

    /**
     * Formats counts with the French digit grouping, e.g. 12345 gives "12 345".
     */
    class NumberFormatToString {
        fun format(number: Number): String = NumberFormat.getIntegerInstance(Locale.FRANCE).format(number)
    }

    /**
     * Whole days between the date (milliseconds) and now.
     */
    fun getDiffInDays(date: Long): Long = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date)

    /**
     * NB_DAYS_TO_CONSIDER_PODCAST_NEW days before now, in milliseconds.
     */
    fun getOneWeekAgo(): Long =
        System.currentTimeMillis() - TimeUnit.DAYS.toMillis(Constants.NB_DAYS_TO_CONSIDER_PODCAST_NEW.toLong())

    fun getPodcasteurNomComplet(podcasteur: Podcasteur): String = getPodcasteurNomComplet(podcasteur.prenom, podcasteur.nom)

    /**
     * Null parts are dropped. For example, ("Ana", "Roy") gives "Ana Roy" and ("Ana", null) gives
     * "Ana".
     */
    fun getPodcasteurNomComplet(prenom: String?, nom: String?): String = listOfNotNull(prenom, nom).joinToString(" ")

    fun sharePodcast(activity: Activity, podcast: Podcast) {
        // Nothing is shared when the podcast has no share URL.
        AndroidUtils.share(activity, podcast.shareUrl ?: return)
    }

    fun sharePodcasteur(activity: Activity, podcasteur: Podcasteur) {
        AndroidUtils.share(activity, Constants.SHARE_URL_PODCASTER + podcasteur.serverId)
    }

    /**
     * Turns the web addresses of a text into HTML links.
     */
    fun formatLinkToAHref(text: String): String =
        text.replace(Regex("(https?://[^\\s<]+)"), "<a href=\"$1\">$1</a>")

    /**
     * Wipes the local data: the database and the preferences.
     */
    fun clearDatas(context: Context) {
        context.deleteDatabase("KNOWMINUT_DB")
        context.getSharedPreferences(Constants.SHAREDPREF_KEY, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
