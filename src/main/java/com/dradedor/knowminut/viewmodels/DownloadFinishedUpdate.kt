package com.dradedor.knowminut.viewmodels

/**
 * Update the download variable
 */
fun downloadFinishedUpdate(viewModel: PodcastViewModel, isDownloaded : Boolean) {
    // The caller switches to the main dispatcher before this runs, so observers see the result
    // there.
    viewModel.onDownloadFinished.value = isDownloaded

}
