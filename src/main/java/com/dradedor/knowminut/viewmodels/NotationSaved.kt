package com.dradedor.knowminut.viewmodels

/**
 * Average the user note with the existing podcast note, save it and notify the user
 */
suspend fun notationSaved(viewModel: PodcastViewModel, note: Double) {
    // Running pairwise average, not a true mean: note 4 then 2 gives 3, then 5 gives 4.
    val newNote: Double = if (viewModel.podcast.note != null) {
        (viewModel.podcast.note!! + note) / 2
    } else {
        note
    }
    viewModel.podcast.note = newNote
    viewModel.podcastRepository.update(viewModel.podcast)
    // Only reached with a note, so the snackbar confirms a saved rating.
    viewModel.showNotationSnackbar.value = true
    viewModel.setPodcastNote()
}
