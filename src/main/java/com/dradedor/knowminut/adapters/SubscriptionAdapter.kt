/*
 * Lists subscriptions in a RecyclerView, one data-bound row per BillingManager.DisplayableSub, and
 * SubscriptionsDiffCallback compares submitted lists. The adapter passes its view model and
 * SubscriptionActivity to every holder it creates. Bind sets the layout variables and fills the
 * monthly price, then configures the subscribe button. The button is disabled with an
 * already-subscribed label when userHasSub is true. Otherwise it is enabled and sends taps to the
 * view model's onSubscriptionClicked.
 */
package com.dradedor.knowminut.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradedor.knowminut.R
import com.dradedor.knowminut.activities.SubscriptionActivity
import com.dradedor.knowminut.billing.BillingManager
import com.dradedor.knowminut.databinding.RowSubscriptionBinding
import com.dradedor.knowminut.viewmodels.SubscriptionViewModel

class SubscriptionAdapter(private val viewModel: SubscriptionViewModel, private val subscriptionActivity: SubscriptionActivity):
        ListAdapter<BillingManager.DisplayableSub, SubscriptionAdapter.ViewHolder>(SubscriptionsDiffCallback()) {
    class ViewHolder(private val binding: RowSubscriptionBinding, private val viewModel: SubscriptionViewModel, private val subscriptionActivity: SubscriptionActivity):
            RecyclerView.ViewHolder(binding.root){
        /**
         * Assigned at the start of every bind and read by manageSubscribeButton and its listener,
         * so it must be set before either runs, or the first access throws.
         */
        private lateinit var subscription: BillingManager.DisplayableSub


        fun bind(subscription: BillingManager.DisplayableSub){
            this.subscription=subscription

            binding.viewModel=viewModel
            binding.subscription=subscription
            // The SKU details' price string is placed into the price_per_month format.
            binding.txtPrice.text=binding.root.context.getString(R.string.price_per_month, subscription.skuDetail.price)
            // Runs after the field is assigned, because the button state depends on this
            // subscription's userHasSub.
            manageSubscribeButton()
            binding.executePendingBindings()

        }

        private fun manageSubscribeButton(){
            // Both enabled and clickable are set in each branch, because a recycled holder may
            // carry the opposite state from its previous item.
            if(subscription.userHasSub){
                binding.btnSubscribe.isEnabled=false
                binding.btnSubscribe.isClickable=false
                binding.btnSubscribe.text=binding.root.context.getString(R.string.already_pro)
            }else{
                binding.btnSubscribe.isEnabled=true
                binding.btnSubscribe.isClickable=true
                binding.btnSubscribe.text=binding.root.context.getString(R.string.passer_pro)
                // The listener reads the field when tapped, so it acts on the subscription this
                // holder showed at its last bind.
                binding.btnSubscribe.setOnClickListener {
                    viewModel.onSubscriptionClicked(subscription, subscriptionActivity as Activity)
                }
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_subscription,
                parent,
                false) as RowSubscriptionBinding
        return ViewHolder(binding, viewModel, subscriptionActivity)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
