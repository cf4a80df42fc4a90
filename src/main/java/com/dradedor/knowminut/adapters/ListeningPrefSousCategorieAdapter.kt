/*
 * RecyclerView adapter that lists subcategories on the listening preferences screen, each row
 * inflated from row_listening_pref. Items are ListeningPrefSousCategorie values that pair a
 * Souscategorie with a color resource and a checked flag. bind passes the item and the
 * ListeningPreferencesViewModel into the binding, then colors the text and the checkbox from that
 * color resource.
 */
package com.dradedor.knowminut.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Souscategorie
import com.dradedor.knowminut.databinding.RowListeningPrefBinding
import com.dradedor.knowminut.viewmodels.ListeningPreferencesViewModel

class ListeningPrefSousCategorieAdapter constructor(
    private val viewModel: ListeningPreferencesViewModel)
    : ListAdapter<ListeningPrefSousCategorieAdapter.ListeningPrefSousCategorie, ListeningPrefSousCategorieAdapter.ViewHolder>(
    ListeningPrefSousCategorieDiffCallback()
) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<RowListeningPrefBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_listening_pref, parent, false
            )
        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: RowListeningPrefBinding,
        private val viewModel: ListeningPreferencesViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the item from the latest bind; null until the first bind.
         */
        private var prefSousCategorie : ListeningPrefSousCategorie? = null


        fun bind(sousCategorie: ListeningPrefSousCategorie) {

            prefSousCategorie = sousCategorie

            binding.apply {
                // Inside apply, the plain name resolves to the binding's variable, so the holder's
                // view model must be qualified with this@ViewHolder.
                viewModel = this@ViewHolder.viewModel
                this.sousCategorie = sousCategorie
                // A checked row takes its category color and an unchecked row takes black; both
                // branches set the color because holders are reused.
                if (sousCategorie.isChecked)
                    binding.txtName.setTextColor(ContextCompat.getColor(binding.root.context, sousCategorie.colorResId))
                else
                    binding.txtName.setTextColor(ContextCompat.getColor(binding.root.context,
                        android.R.color.black))

                // The checkbox tint always uses the category color, whatever the checked state.
                binding.checkbox.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context, sousCategorie.colorResId
                ))
                executePendingBindings()
            }
        }
    }


    /**
     * Sous catégorie affichée dans les préférences d'écoute, avec sa couleur et son état coché.
     */
    data class ListeningPrefSousCategorie(
        val sousCategorie : Souscategorie,
        val colorResId: Int,
        var isChecked : Boolean
    )

}
