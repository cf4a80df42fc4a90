/*
 * Decides whether playback may start, then on the main thread either plays at once when bound to
 * the service or binds first and leaves playback to the connection callback.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import com.dradedor.bleu122utils.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.checkPlayable(context: Context) {
    // Without a network connection only an already downloaded podcast can be played
    val canPlay = if (NetworkUtils.isNetworkAvailable(context)) true
    else playingPodcast.value?.podcast != null && playingPodcast.value!!.podcast.isDownloaded(context)

    withContext(Dispatchers.Main) {
        if (canPlay) {
            if (isBoundToService) {
                managePlay()
            } else {
                doBindService(context)
                // managePlay is deferred until this callback is invoked after binding.
                isConnectedToService = {
                    managePlay()
                }
            }
        } else {
            displayNoConnectionDialog?.invoke()
        }
    }
}
