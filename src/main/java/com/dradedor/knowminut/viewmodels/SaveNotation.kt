/*
 * Records a user rating as a new local row and queues it for pushing to the server. It then calls
 * doSync when online, or, offline, averages the note into the podcast on the main thread.
 */
package com.dradedor.knowminut.viewmodels

import android.content.Context

import com.dradedor.bleu122utils.entities.ObjectToPush
import com.dradedor.bleu122utils.utils.NetworkUtils
import com.dradedor.knowminut.databases.entities.Notepodcast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Update database with the user notation
 */
suspend fun saveNotation(
        viewModel: PodcastViewModel,
        context: Context,
        note: Double
) {
    val notePodcast = Notepodcast()
    notePodcast.notation = note
    notePodcast.podcastId = viewModel.podcast.serverId
    notePodcast.lastModifDate = System.currentTimeMillis()

    val id = viewModel.notepodcastRepository.insert(notePodcast)

    // An insert result of -1 counts as failure, so nothing is queued or synced.
    if (id != -1L) {
        notePodcast.id = id
        // The queued entry refers to the new row by table name and id.
        viewModel.objectToPushDao.saveObjectToPush(ObjectToPush((notePodcast.getTableName()), id, "ADD"))

        if (NetworkUtils.isNetworkAvailable(context)) {
            viewModel.doSync(
                    context
            )
        } else {

            withContext(Dispatchers.Main) {

                notationSaved(viewModel, note)
            }
        }
    }
}
