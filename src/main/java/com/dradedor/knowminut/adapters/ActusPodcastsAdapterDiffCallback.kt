/*
 * Tells list diffing that two PodcastActus rows are the same entry when their podcasts share a
 * serverId, and that the row is unchanged when the objects are equal.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dradedor.knowminut.models.PodcastActus

class ActusPodcastsAdapterDiffCallback : DiffUtil.ItemCallback<PodcastActus>() {
    override fun areItemsTheSame(oldItem: PodcastActus, newItem: PodcastActus): Boolean {
        return oldItem.podcast.serverId == newItem.podcast.serverId
    }

    override fun areContentsTheSame(oldItem: PodcastActus, newItem: PodcastActus): Boolean {
        return oldItem == newItem
    }
}
