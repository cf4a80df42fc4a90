/*
 * Publishes the play count to model.playCount, widening Int to Long.
 */
package com.dradedor.knowminut.viewmodels

internal class SetPlayCountUi(private val model: PodcastViewModel, private val playCount: Int) {

    suspend fun run() {
        model.playCount.value = playCount.toLong()
    }

}
