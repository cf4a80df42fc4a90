/*
 * Diffing rules for favourite podcast rows. Two PodcastFavoriInformations are one entry when their
 * podcasts share a serverId, and the row is rebound only when equals reports a difference.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dradedor.knowminut.models.PodcastFavoriInformations

class PodcastFavoriDiffCallback : DiffUtil.ItemCallback<PodcastFavoriInformations>() {
    override fun areItemsTheSame(oldItem: PodcastFavoriInformations, newItem: PodcastFavoriInformations): Boolean {
        return oldItem.podcast.serverId == newItem.podcast.serverId
    }

    override fun areContentsTheSame(oldItem: PodcastFavoriInformations, newItem: PodcastFavoriInformations): Boolean {
        return oldItem == newItem
    }
}
