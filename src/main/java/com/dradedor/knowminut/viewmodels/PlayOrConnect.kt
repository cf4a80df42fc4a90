package com.dradedor.knowminut.viewmodels

import android.content.Context

/**
 * Play podcast if it can be played, else display the no connection dialog
 */
fun playOrConnect(
        canPlay: Boolean,
        viewModel: PodcastViewModel,
        context: Context
) {
    if (canPlay) {
        if (!viewModel.isBoundToService) {
            // Binding is asynchronous, so playback is deferred to the callback set just below.
            viewModel.doBindService(context)
            viewModel.isConnectedToService = PlayNextPodcastCallback(viewModel)
        } else {
            viewModel.playNextPodcast()
        }

    } else {
        viewModel.displayNoConnectionDialog.value = true
    }
}
