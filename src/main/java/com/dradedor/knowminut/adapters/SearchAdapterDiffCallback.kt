/*
 * Diffing rules for search results: PodcastSearch items match on podcastServerId, and any
 * difference found by equals marks the matched row as changed.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dradedor.knowminut.models.PodcastSearch

class SearchAdapterDiffCallback : DiffUtil.ItemCallback<PodcastSearch>() {
    override fun areItemsTheSame(oldItem: PodcastSearch, newItem: PodcastSearch): Boolean {
        return oldItem.podcastServerId == newItem.podcastServerId
    }

    override fun areContentsTheSame(oldItem: PodcastSearch, newItem: PodcastSearch): Boolean {
        return oldItem == newItem
    }
}
