package com.dradedor.knowminut.viewmodels

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveDownloadIo(private val model: PodcastViewModel, private val context: Context) {

    suspend fun run() {
        // With no downloaded file, delete() returns false and observers are told nothing was
        // removed.
        val isDeleted = model.podcast.getDownloadedFile(context).delete()
        withContext(Dispatchers.Main) {
            RemoveDownloadUi(model, isDeleted).run()
        }
    }

}
