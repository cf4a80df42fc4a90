package com.dradedor.knowminut.viewmodels

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.removeDownloadedFile(context: Context) {
    // Throws if nothing is playing; the result reports whether deletion succeeded.
    val deleted = playingPodcast.value!!.podcast.getDownloadedFile(context).delete()

    withContext(Dispatchers.Main) {
        onDownloadRemoved?.invoke(deleted)
    }
}
