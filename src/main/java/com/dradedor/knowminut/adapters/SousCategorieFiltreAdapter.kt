/*
 * Shows sub-categories as filter rows whose checked look follows the FiltresViewModel's
 * selectedSousCategories. Each bind reads that selection to draw the row checked or unchecked, and
 * tints the name and check icon by the view model's position. A tap hands the item to
 * onFiltreClicked and redraws only that row from the boolean it returns, without resubmitting the
 * list. Rows bound later read the selection again, so they pick up the change from there.
 */
package com.dradedor.knowminut.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databinding.RowFiltreSousCategorieBinding
import com.dradedor.knowminut.viewmodels.FiltresViewModel

class SousCategorieFiltreAdapter(private val viewModel: FiltresViewModel): ListAdapter<Souscategorie, SousCategorieFiltreAdapter.ViewHolder>(SousCategorieFiltreDiffCallback()) {
    class ViewHolder(private val binding: RowFiltreSousCategorieBinding, private val viewModel: FiltresViewModel):
            RecyclerView.ViewHolder(binding.root){
        private var sousCategorie: Souscategorie? = null

        fun bind(sousCategorie: Souscategorie){
            this.sousCategorie=sousCategorie

            // A row counts as selected only when the set is non-null and contains this item by
            // Souscategorie equality. A null set shows every row unchecked.
            if(viewModel.selectedSousCategories!=null&&viewModel.selectedSousCategories!!.contains(sousCategorie)){
                binding.imgCheckFiltre.visibility=View.VISIBLE
                // The tint depends on position: 0 gives red, 1 gives green, and any other value,
                // such as 2, gives blue, applied to both the name and the check icon.
                if(viewModel.position==0L){
                    binding.tvPodcasteurSousCategorie.setTextColor(binding.root.context.resources.getColor(R.color.red))
                    binding.imgCheckFiltre.drawable.setColorFilter(binding.root.context.resources.getColor(R.color.red), PorterDuff.Mode.MULTIPLY)
                }else if(viewModel.position==1L){
                    binding.tvPodcasteurSousCategorie.setTextColor(binding.root.context.resources.getColor(R.color.green))
                    binding.imgCheckFiltre.drawable.setColorFilter(binding.root.context.resources.getColor(R.color.green), PorterDuff.Mode.MULTIPLY)
                }else{
                    binding.tvPodcasteurSousCategorie.setTextColor(binding.root.context.resources.getColor(R.color.blue))
                    binding.imgCheckFiltre.drawable.setColorFilter(binding.root.context.resources.getColor(R.color.blue), PorterDuff.Mode.MULTIPLY)
                }
            } else {
                // Unselected rows are reset to black because a recycled holder may still carry the
                // tint of an earlier selected item.
                binding.tvPodcasteurSousCategorie.setTextColor(binding.root.context.resources.getColor(R.color.black))
                // INVISIBLE, unlike GONE, keeps the icon's space, so the name doesn't move when
                // the row is toggled.
                binding.imgCheckFiltre.visibility=View.INVISIBLE
            }

            binding.tvPodcasteurSousCategorie.text=sousCategorie.nom
            binding.executePendingBindings()

            // The listener is set again on each bind so it captures the item now shown, and the
            // tap restyles only this row's views.
            binding.root.setOnClickListener {
                // True means the item is now selected, and it gets the same position-based tint as
                // in bind. False brings back the black, unchecked look.
                if (viewModel.onFiltreClicked(sousCategorie)){
                    binding.imgCheckFiltre.visibility=View.VISIBLE
                    if(viewModel.position==0L){
                        binding.tvPodcasteurSousCategorie.setTextColor(binding.root.context.resources.getColor(R.color.red))
                        binding.imgCheckFiltre.drawable.setColorFilter(binding.root.context.resources.getColor(R.color.red), PorterDuff.Mode.MULTIPLY)
                    }else if(viewModel.position==1L){
                        binding.tvPodcasteurSousCategorie.setTextColor(binding.root.context.resources.getColor(R.color.green))
                        binding.imgCheckFiltre.drawable.setColorFilter(binding.root.context.resources.getColor(R.color.green), PorterDuff.Mode.MULTIPLY)
                    }else{
                        binding.tvPodcasteurSousCategorie.setTextColor(binding.root.context.resources.getColor(R.color.blue))
                        binding.imgCheckFiltre.drawable.setColorFilter(binding.root.context.resources.getColor(R.color.blue), PorterDuff.Mode.MULTIPLY)
                    }
                } else {
                    binding.tvPodcasteurSousCategorie.setTextColor(binding.root.context.resources.getColor(R.color.black))
                    binding.imgCheckFiltre.visibility=View.INVISIBLE
                }
            }

        }

    }

    /**
     * Each holder keeps the adapter's view model, so bind and the click handler read the current
     * selection and position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_filtre_sous_categorie,
            parent,
            false) as RowFiltreSousCategorieBinding
        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
