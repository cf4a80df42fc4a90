package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dradedor.knowminut.databases.entities.Signalement

/**
 * Two reports with the same raison count as one item in the diff; equals decides whether it is
 * redrawn.
 */
class SignalementDiffCallback : DiffUtil.ItemCallback<Signalement>() {
    override fun areItemsTheSame(oldItem: Signalement, newItem: Signalement): Boolean {
        // Report reasons are built locally without an id, so rows are matched by their reason.
        return oldItem.raison == newItem.raison
    }

    override fun areContentsTheSame(oldItem: Signalement, newItem: Signalement): Boolean {
        return oldItem == newItem
    }
}
