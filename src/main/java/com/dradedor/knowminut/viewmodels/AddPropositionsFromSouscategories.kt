package com.dradedor.knowminut.viewmodels

import com.dradedor.knowminut.databases.entities.Podcast

private fun ActusViewModel.addPropositionsFromSouscategories(result: ArrayList<Podcast>): Boolean {
    // This returns true only if the repository list added anything.
    return result.addAll(podcastRepository.propositionsFromSouscategories)
}
