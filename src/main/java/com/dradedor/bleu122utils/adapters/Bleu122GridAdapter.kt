/*
 * Fills a ListView or GridView style BaseAdapter through a presenter, reusing row views by storing
 * each view holder in its root view's tag. getView inflates a new binding only when there is no
 * recycled view. It passes that binding to setBinding and gets the holder from getViewHolder, so a
 * subclass must build the holder from the binding it just stored. Count and item lookups go to the
 * presenter.
 */
package com.dradedor.bleu122utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class Bleu122GridAdapter (private val basePresenter: Bleu122GridAdapterPresenter,
                                   private val rowLayout: Int) : BaseAdapter() {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        lateinit var rowView : View
        val viewHolder: Bleu122GridViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, rowLayout, parent, false)
            setBinding(binding)
            viewHolder = getViewHolder()
            rowView = binding.root
            // The tag is what lets a recycled convertView give back its holder later without
            // inflating again.
            rowView.setTag(viewHolder)
        } else {
            rowView = convertView
            // This cast relies on every recycled view having come from this adapter with its tag
            // set above.
            viewHolder = convertView.tag as Bleu122GridViewHolder
        }
        // The presenter fills the row on both paths, so a reused view shows the data for its new
        // position.
        basePresenter.onBindRowViewAtPosition(position, viewHolder)
        return rowView
    }

    override fun getCount(): Int {
        return basePresenter.getCount()
    }

    override fun getItem(index: Int): Any? {
        return basePresenter.getItem(index)
    }

    override fun getItemId(index: Int): Long {
        // Every row reports the same id of -1, and the presenter's getItemId is not consulted.
        return -1
    }

    abstract fun setBinding(dataBinding: ViewDataBinding)

    abstract fun getViewHolder(): Bleu122GridViewHolder

    /**
     * Update the adapter data definition
     */
    fun updateDatas() {
        basePresenter.setDatas()
        // The presenter's data is reset before the views are told to refresh and read the count
        // again.
        notifyDataSetChanged()
    }

    inner class Bleu122GridViewHolder(binding: ViewDataBinding) : View.OnClickListener {

        override fun onClick(v: View?) {
        }

        init {
            binding.root.setOnClickListener(this)
        }
    }
}
