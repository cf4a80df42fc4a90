/*
 * Keeps one shared, in-memory set of PodcastActus lists and of PodcasteurInformations lists keyed
 * by a Long, which callers reach through getInstance. Each field starts null or empty until a
 * caller fills it. reset empties every field and drops the shared instance, so the next
 * getInstance call builds a new one.
 */
package com.dradedor.knowminut.cache

import com.dradedor.knowminut.models.PodcastActus
import com.dradedor.knowminut.models.PodcasteurInformations

class LoadingCache {

    var podcastsProposition: List<PodcastActus>? = null
    var podcastsOfWeek: List<PodcastActus>? = null

    var prepBestPodcasts: List<PodcastActus>? = null
    var devBestPodcasts: List<PodcastActus>? = null
    var nutrBestPodcasts: List<PodcastActus>? = null

    var shortPodcasts: List<PodcastActus>? = null

    var podcasteursByCategory: HashMap<Long, List<PodcasteurInformations>> = hashMapOf()

    fun reset() {
        podcastsProposition = null
        podcastsOfWeek = null
        prepBestPodcasts = null
        devBestPodcasts = null
        nutrBestPodcasts = null
        shortPodcasts = null
        podcasteursByCategory.clear()
        // Takes the same companion lock as getInstance, so clearing the instance cannot interleave
        // with its creation.
        synchronized(LoadingCache) { INSTANCE = null }
    }

    companion object {
        @Volatile
        private var INSTANCE: LoadingCache? = null

        fun getInstance(): LoadingCache {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = LoadingCache()
                    }
                    return INSTANCE!!
                }
            }
    }
}
