package com.dradedor.knowminut.viewmodels

class PlayNextPodcastCallback(private val viewModel: PodcastViewModel) : (Boolean) -> Unit {
    /**
     * The connection flag is ignored; playback starts whenever the callback fires.
     */
    override fun invoke(connected: Boolean) {
        viewModel.playNextPodcast()
    }
}
