package com.dradedor.knowminut.viewmodels

/**
 * Update the download variable
 */
fun downloadFinishedUpdate(viewModel: PodcastViewModel, downloadFileFromUrl : Boolean) {
    // The caller switches to the main dispatcher before this runs, so observers see the result
    // there.
    viewModel.onDownloadFinished.value = downloadFileFromUrl

}
