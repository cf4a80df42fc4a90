/*
 * Diffing rules for PodcastInformations rows. Entries match on their podcast's serverId, and a row
 * whose object differs by equals is rebound rather than removed and reinserted.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dradedor.knowminut.models.PodcastInformations

class PodcastDiffCallback : DiffUtil.ItemCallback<PodcastInformations>() {
    override fun areItemsTheSame(oldItem: PodcastInformations, newItem: PodcastInformations): Boolean {
        return oldItem.podcast.serverId == newItem.podcast.serverId
    }

    override fun areContentsTheSame(oldItem: PodcastInformations, newItem: PodcastInformations): Boolean {
        return oldItem == newItem
    }
}
