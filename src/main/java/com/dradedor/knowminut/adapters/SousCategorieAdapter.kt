/*
 * Lists the sub-categories of one Podcasteur as rows of a RecyclerView, and
 * SousCategorieDiffCallback compares submitted lists. The adapter is built with a view model and
 * that podcasteur and passes both to every holder it creates. Bind writes the sub-category name
 * into the row and wires the row's click.
 */
package com.dradedor.knowminut.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Podcasteur
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databinding.RowPodcasteurSousCategorieBinding
import com.dradedor.knowminut.viewmodels.PodcasteurListViewModel

class SousCategorieAdapter(private val viewModel: PodcasteurListViewModel, private val podcasteur: Podcasteur):
ListAdapter<Souscategorie, SousCategorieAdapter.ViewHolder>(SousCategorieDiffCallback()){
    class ViewHolder(private val binding: RowPodcasteurSousCategorieBinding, private val viewModel: PodcasteurListViewModel, private val podcasteur: Podcasteur):
            RecyclerView.ViewHolder(binding.root){
        private var sousCategorie: Souscategorie? = null


        fun bind(sousCategorie: Souscategorie){
            this.sousCategorie=sousCategorie

            // The name is set straight on the view and not through a layout variable.
            binding.tvPodcasteurSousCategorie.text=sousCategorie.nom
            binding.executePendingBindings()

            // Every row reports the same podcasteur given to the adapter, whichever sub-category
            // it shows, so tapping any row has the same effect.
            binding.root.setOnClickListener {
                viewModel.onPodcasteurClicked(podcasteur)
            }

        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_podcasteur_sous_categorie,
                parent,
                false) as RowPodcasteurSousCategorieBinding
        // Holders get the view model and podcasteur here, so their click handlers need no
        // reference to the adapter.
        return ViewHolder(binding, viewModel, podcasteur)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
