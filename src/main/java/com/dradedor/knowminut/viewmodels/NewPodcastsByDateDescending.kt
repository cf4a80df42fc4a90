/*
 * Sorts PodcastActus items newest first, because compareValues receives o2's date before o1's and
 * so reverses ascending order.
 */
package com.dradedor.knowminut.viewmodels

import com.dradedor.knowminut.models.PodcastActus

class NewPodcastsByDateDescending : Comparator<PodcastActus> {
    override fun compare(o1: PodcastActus, o2: PodcastActus): Int {
        return compareValues(o2.podcast.date, o1.podcast.date)
    }
}
