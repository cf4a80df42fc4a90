/*
 * Binds RecyclerView rows through a presenter that supplies the item count, fills each row and
 * handles clicks. Subclasses own the row binding: onCreateViewHolder inflates rowLayout, hands the
 * binding to setBinding, then asks getViewHolder for a holder. The holder takes its item view from
 * getBinding(), so the stored binding must be the one just inflated.
 */
package com.dradedor.bleu122utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class Bleu122BaseAdapter(private val basePresenter: Bleu122BaseAdapterPresenter,
                                  private val rowLayout: Int) :
    RecyclerView.Adapter<Bleu122BaseAdapter.Bleu122BaseViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Bleu122BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated without attaching it to the parent, because RecyclerView
        // attaches the row view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, rowLayout, parent, false)
        setBinding(binding)
        return getViewHolder()
    }

    override fun onBindViewHolder(holder: Bleu122BaseViewHolder, position: Int) {
        basePresenter.onBindRowViewAtPosition(position, holder)
    }

    override fun getItemCount(): Int {
        return basePresenter.getItemCount()
    }

    abstract fun setBinding(dataBinding: ViewDataBinding)
    abstract fun getBinding(): ViewDataBinding

    abstract fun getViewHolder(): Bleu122BaseViewHolder

    /**
     * Update the adapter data definition
     */
    fun updateDatas() {
        basePresenter.setDatas()
        // The presenter reloads its data first, so the count and rows that RecyclerView reads back
        // are the new ones.
        notifyDataSetChanged()
    }

    inner class Bleu122BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(getBinding().root), View.OnClickListener {

        override fun onClick(v: View?) {
            // The row's position tells the presenter which row was clicked.
            basePresenter.doClickOnItem(bindingAdapterPosition)
        }

        init {
            binding.root.setOnClickListener(this)
        }
    }
}
