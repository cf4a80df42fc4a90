/*
 * Publishes whether the download file was deleted through onDownloadRemoved.
 */
package com.dradedor.knowminut.viewmodels

internal class RemoveDownloadUi(private val model: PodcastViewModel, private val isDeleted: Boolean) {

    suspend fun run() {
        model.onDownloadRemoved.value = isDeleted
    }

}
