/*
 * Appends the repository's listening-based propositions to result; returns false when none were
 * added.
 */
package com.dradedor.knowminut.viewmodels

import com.dradedor.knowminut.databases.entities.Podcast

internal fun ActusViewModel.addPropositionFromListening(result: ArrayList<Podcast>): Boolean {
    return result.addAll(podcastRepository.getPropositionFromListening())
}
