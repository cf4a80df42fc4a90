/*
 * Runs the connectivity check and download on the IO dispatcher; the caller suspends until the
 * view model has been updated.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Download the file in the IO thread
 */
suspend fun downloadOnIo(
        context: Context,
        viewModel: PodcastViewModel
) {
    withContext(Dispatchers.IO) {
        downloadIfConnected(
                context,
                viewModel
        )
    }
}
