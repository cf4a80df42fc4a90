package com.dradedor.knowminut.viewmodels

import android.content.Context

/**
 * Holds the inputs so that playOrConnect later runs with the values given at creation.
 */
internal class OnPlayClickedUi(private val canPlay: Boolean, private val model: PodcastViewModel, private val context: Context) {

    suspend fun run() {
        // Called on the main thread by OnPlayClickedCheck, since binding and the dialog flag touch view state.
        playOrConnect(canPlay, model, context)
    }

}
