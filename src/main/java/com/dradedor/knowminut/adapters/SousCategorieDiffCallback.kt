/*
 * Diffing rules for Souscategorie rows: entries with the same serverId are the same sub-category,
 * and equals decides whether the row must be redrawn.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dradedor.knowminut.databases.entities.Souscategorie

class SousCategorieDiffCallback : DiffUtil.ItemCallback<Souscategorie>() {
    override fun areItemsTheSame(oldItem: Souscategorie, newItem: Souscategorie): Boolean {
        return oldItem.serverId == newItem.serverId
    }

    override fun areContentsTheSame(oldItem: Souscategorie, newItem: Souscategorie): Boolean {
        return oldItem == newItem
    }
}
