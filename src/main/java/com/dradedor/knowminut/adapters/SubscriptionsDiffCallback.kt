/*
 * Diffing rules for displayable subscription offers. Items match on the skuId of their skuDetail,
 * and equals on the whole DisplayableSub decides whether the row is rebound.
 */
package com.dradedor.knowminut.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dradedor.knowminut.billing.BillingManager

class SubscriptionsDiffCallback : DiffUtil.ItemCallback<BillingManager.DisplayableSub>() {
    override fun areItemsTheSame(oldItem: BillingManager.DisplayableSub, newItem: BillingManager.DisplayableSub): Boolean {
        return oldItem.skuDetail.skuId == newItem.skuDetail.skuId
    }

    override fun areContentsTheSame(oldItem: BillingManager.DisplayableSub, newItem: BillingManager.DisplayableSub): Boolean {
        return oldItem == newItem
    }
}
