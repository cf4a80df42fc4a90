/*
 * Tells the ListAdapter diff which setting rows are the same item, matched by string resource id,
 * and whether their content changed, by full equality.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil

class SettingsDiffCallback : DiffUtil.ItemCallback<SettingAdapter.SettingType>() {
    override fun areItemsTheSame(oldItem: SettingAdapter.SettingType, newItem: SettingAdapter.SettingType): Boolean {
        return oldItem.stringResId == newItem.stringResId
    }

    override fun areContentsTheSame(oldItem: SettingAdapter.SettingType, newItem: SettingAdapter.SettingType): Boolean {
        return oldItem == newItem
    }
}
