package com.dradedor.knowminut.viewmodels

class PlayNextPodcastCallback(private val viewModel: PodcastViewModel) : (Boolean) -> Unit {
    /**
     * The connection flag is ignored; playback starts on the first connection only, so a later
     * rebind of the screen doesn't start the podcast again.
     */
    override fun invoke(connected: Boolean) {
        viewModel.isConnectedToService = null
        viewModel.playNextPodcast()
    }
}
