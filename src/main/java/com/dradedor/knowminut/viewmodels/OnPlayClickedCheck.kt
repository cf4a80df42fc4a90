/*
 * Computes a play verdict, then switches to the main dispatcher so OnPlayClickedUi runs on the
 * main thread.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context

import com.dradedor.bleu122utils.utils.NetworkUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnPlayClickedCheck(private val context: Context, private val model: PodcastViewModel) {

    suspend fun run() {
        // Playable when online or when a local download exists.
        val canPlay = NetworkUtils.isNetworkAvailable(context)
                || model.podcast.isDownloaded(context)

        withContext(Dispatchers.Main) {
            OnPlayClickedUi(canPlay, model, context).run()
        }
    }

}
