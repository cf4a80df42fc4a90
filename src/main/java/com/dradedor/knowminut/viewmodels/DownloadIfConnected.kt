/*
 * Downloads the podcast audio into the app's files directory when a network is available, then
 * reports the download result, or the missing connection, to the view model on the main thread.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context

import com.dradedor.bleu122utils.utils.NetworkUtils
import com.dradedor.knowminut.utils.WebServicesUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If the app is connected to internet, the app can download the file
 */
suspend fun downloadIfConnected(
        context: Context,
        viewModel: PodcastViewModel) {
    if (NetworkUtils.isNetworkAvailable(context)) {
        // Throws if the podcast has no audioUrl.
        val isDownloaded = WebServicesUtils.downloadFileFromUrl(
                viewModel.podcast.audioUrl!!,
                context.filesDir
        )

        // View model state is changed only on the main thread.
        withContext(Dispatchers.Main) { downloadFinishedUpdate(viewModel, isDownloaded) }

    } else {

        withContext(Dispatchers.Main) { noConnectionUpdate(viewModel) }
    }
}
