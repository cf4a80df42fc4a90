package com.dradedor.knowminut.viewmodels

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveDownloadIo(private val model: PodcastViewModel, private val context: Context) {

    suspend fun run() {
        // Throws if there is no downloaded file, so callers must only run this after a download
        // exists.
        val isDeleted = model.podcast.getDownloadedFile(context)!!.delete()
        withContext(Dispatchers.Main) {
            RemoveDownloadUi(model, isDeleted).run()
        }
    }

}
