/*
 * Keeps one shared map from a list position to the Long id of the podcasteur last selected there.
 * getInstance builds it lazily inside a lock, and both reset functions leave later callers with an
 * empty map.
 */
package com.dradedor.knowminut.managers

public class PodcasteurInListPositionManager {

    var selectedPodcasteurByPosition = HashMap<Int, Long>()

    companion object {
        @Volatile
        private var instance: PodcasteurInListPositionManager? = null

        fun getInstance(): PodcasteurInListPositionManager {
            return synchronized(this) {
                if (instance == null) {
                    instance = PodcasteurInListPositionManager()
                }

                instance!!
            }
        }

        fun reset() {
            instance = null
        }
    }

    private constructor()

    fun reset() {
        instance = PodcasteurInListPositionManager()
    }

    fun getPreviousSelectedPodcasteur(position: Int) : Long? {

        // Yields null for a position that was never recorded.
        return if (this.selectedPodcasteurByPosition[position] != null) this.selectedPodcasteurByPosition[position] else null
    }
}
