/*
 * With nothing playing, picks the next podcast to play; otherwise only calls setColors.
 */
package com.dradedor.knowminut.viewmodels

fun PlayerViewModel.playButtonClicked() {
    if (playingPodcast.value == null) {
        setNextPodcastToPlay(true)
    } else setColors()
}
