/*
 * Shows Signalement items as rows of a RecyclerView, and SignalementDiffCallback compares each
 * newly submitted list against the old one. Each row's data-bound layout receives the item and the
 * shared view model. A tap on a row goes to the view model's onSignalementClicked.
 */
package com.dradedor.knowminut.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradedor.knowminut.R
import com.dradedor.knowminut.databases.entities.Signalement
import com.dradedor.knowminut.databinding.RowSignalementBinding
import com.dradedor.knowminut.viewmodels.SignalementViewModel

class SignalementAdapter(var viewModel: SignalementViewModel):
        ListAdapter<Signalement, RecyclerView.ViewHolder>(SignalementDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                R.layout.row_signalement,
                parent,
                false) as RowSignalementBinding
        return SignalementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SignalementViewHolder).bind(getItem(position), viewModel)
    }


    class SignalementViewHolder(private val binding: RowSignalementBinding):
            RecyclerView.ViewHolder(binding.root){
        fun bind(signalement: Signalement, viewModel: SignalementViewModel){
            binding.viewModel=viewModel
            binding.signalement=signalement
             // The listener is replaced on every bind, so a recycled row reports the item it now
             // shows and not an earlier one.
             itemView.setOnClickListener {
                viewModel.onSignalementClicked(signalement)
            }
            // Applies the new variables at once rather than on the next frame, so a recycled row
            // doesn't briefly show the old item.
            binding.executePendingBindings()
        }
    }
}
