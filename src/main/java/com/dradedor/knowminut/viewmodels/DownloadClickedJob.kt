/*
 * Downloads the playing podcast's audio into the app's files directory off the main thread, then
 * reports the result, or shows the no-connection dialog, on the main thread.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context
import com.dradedor.bleu122utils.utils.NetworkUtils
import com.dradedor.knowminut.utils.WebServicesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.downloadClicked(context: Context) {
    withContext(Dispatchers.IO) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Throws if nothing is playing or audioUrl is null.
            val podcast = playingPodcast.value!!.podcast
            val isDownloaded = WebServicesUtils.downloadFileFromUrl(podcast.audioUrl!!, context.filesDir)
            withContext(Dispatchers.Main) {
                notifyDownloadFinished(isDownloaded)
            }
        } else withContext(Dispatchers.Main) {
            displayNoConnectionDialog?.invoke()
        }
    }
}
