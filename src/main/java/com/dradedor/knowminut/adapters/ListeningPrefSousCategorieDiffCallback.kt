/*
 * Diffing rules for listening-preference sub-category rows. Matching sousCategorie ids mark the
 * same entry, and equals decides whether it changed. An edited row is therefore treated as an
 * update rather than a removal and insertion.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil

class ListeningPrefSousCategorieDiffCallback : DiffUtil.ItemCallback<ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie>() {
    override fun areItemsTheSame(oldItem: ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie, newItem: ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie): Boolean {
        return oldItem.sousCategorie.id == newItem.sousCategorie.id
    }

    override fun areContentsTheSame(oldItem: ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie, newItem: ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie): Boolean {
        return oldItem == newItem
    }
}
