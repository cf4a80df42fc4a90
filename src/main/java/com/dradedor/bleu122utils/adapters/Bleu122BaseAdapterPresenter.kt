package com.dradedor.bleu122utils.adapters

/**
 * Owns the row data for Bleu122BaseAdapter; count and binding go through here.
 */
interface Bleu122BaseAdapterPresenter {
    fun getItemCount(): Int
    fun onBindRowViewAtPosition(position: Int, holder: Bleu122BaseAdapter.Bleu122BaseViewHolder)
    fun doClickOnItem(any: Any?)
    /**
     * Use this method to redefine the adapter data
     */
    fun setDatas()
}
