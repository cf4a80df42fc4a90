/*
 * Saves the view model's local data through its repository.
 */
package com.dradedor.knowminut.viewmodels

fun updateLocalData(viewModel: PodcastViewModel) {
    // Throws if localDatas is null.
    viewModel.podcastLocalDataRepository.update(viewModel.localDatas!!)
}
