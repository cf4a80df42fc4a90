/*
 * Diffing rules for Podcasteur rows: a matching serverId identifies the same podcaster, and equals
 * on the whole object decides whether its content changed.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dradedor.knowminut.databases.entities.Podcasteur

class PodcasteurDiffCallback : DiffUtil.ItemCallback<Podcasteur>() {
    override fun areItemsTheSame(oldItem: Podcasteur, newItem: Podcasteur): Boolean {
        return oldItem.serverId == newItem.serverId
    }

    override fun areContentsTheSame(oldItem: Podcasteur, newItem: Podcasteur): Boolean {
        return oldItem == newItem
    }
}
