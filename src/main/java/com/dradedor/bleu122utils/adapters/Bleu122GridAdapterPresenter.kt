package com.dradedor.bleu122utils.adapters

/**
 * Data source for Bleu122GridAdapter; getItem must not return null.
 */
interface Bleu122GridAdapterPresenter {
    fun getCount(): Int

    fun getItem(index: Int): Any
    fun getItemId(index: Int): Long
    fun onBindRowViewAtPosition(position: Int, holder: Bleu122GridAdapter.Bleu122GridViewHolder)

    fun doClickOnItem(any: Any?)

    /**
     * Use this method to redefine the adapter data
     */
    fun setDatas()
}
