package com.dradedor.knowminut.viewmodels

/**
 * Update noConnectionDialog to show it to the user
 */
fun noConnectionUpdate(viewModel: PodcastViewModel) {
    // Only ever set to true here; nothing in this function hides the dialog again.
    viewModel.displayNoConnectionDialog.value = true
}
