/*
 * Runs a subscription screen by linking two local repositories to the billing client returned by
 * BillingManager.getInstance. init must be called first, because it sets the lateinit repositories
 * that every later call uses. It then turns on the loading flag, publishes any active promo code,
 * registers this view model as the billing callback and connects. Each billing callback posts to
 * the main thread, clears the loading flag and reloads the displayable subscriptions. onCleared
 * cancels pending coroutines, then closes the purchase flow and disconnects.
 */
package com.dradedor.knowminut.viewmodels

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dradedor.knowminut.R
import com.dradedor.knowminut.billing.BillingHelper
import com.dradedor.knowminut.billing.BillingManager
import com.dradedor.knowminut.databases.Injection
import com.dradedor.knowminut.databases.entities.KMCodePromo
import com.dradedor.knowminut.databases.repositories.KMCodePromoRepository
import com.dradedor.knowminut.databases.repositories.KMSubscriptionRepository
import com.dradedor.knowminut.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionViewModel : ViewModel(), BillingHelper.BillingManagerCallback {
    val showLoading = MutableLiveData<Boolean>(false)
    val activeCodePromo = MutableLiveData<KMCodePromo>()
    val displayableSubscriptions = MutableLiveData<ArrayList<BillingManager.DisplayableSub>>()
    val snackbarMessage = MutableLiveData<Utils.StringFromResources?>()
    /**
     * Assigned only in setRepositories, so any access before init throws.
     */
    private lateinit var kmSubscriptionRepository: KMSubscriptionRepository
    private lateinit var kmCodePromoRepository: KMCodePromoRepository

    fun init(context: Context) {
        setRepositories(context)
        showLoading.value = true
        manageCodePromo()
        manageBillingManager(context)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
        BillingManager.getInstance(kmSubscriptionRepository).closeBillingFlow()
        BillingManager.getInstance(kmSubscriptionRepository).disconnectFromBilling()
    }

    private fun setRepositories(context: Context) {
        kmSubscriptionRepository = Injection.injectKMSubscriptionRepository(context)
        kmCodePromoRepository = Injection.injectKMCodePromoRepository(context)
    }

    private fun manageCodePromo() {
        // A null result leaves activeCodePromo without a value rather than setting it to null.
        kmCodePromoRepository.getActiveCodePromo()?.let {
            activeCodePromo.value = it
        }
    }

    private fun manageBillingManager(context: Context) {
        // The callback is set before connecting so that the connection result reaches
        // onBillingConnected or onBillingConnectionError.
        BillingManager.getInstance(kmSubscriptionRepository).billingCallback = this
        BillingManager.getInstance(kmSubscriptionRepository).connectToBilling(context)
    }

    private fun manageDisplayableSubscriptions() {
        displayableSubscriptions.value = BillingManager.getInstance(kmSubscriptionRepository).getDisplayableSubscription()
    }

    fun onSubscriptionClicked(subscription: BillingManager.DisplayableSub, activity: Activity) {
        // If no SKU details match the id, an error snackbar is shown and the loading flag stays
        // off.
        BillingManager.getInstance(kmSubscriptionRepository).getSkuDetailsFromId(subscription.skuDetail.skuId)
                ?.let {
                    showLoading.value = true
                    BillingManager.getInstance(kmSubscriptionRepository).startNewPurchase(activity, this, it)
                }
                ?: run {
                    snackbarMessage.value = Utils.StringFromResources(R.string.error)
                }
    }

    fun onRetrieveSubscriptionClicked(context: Context) {
        showLoading.value = true
        viewModelScope.launch {
            // The loading flag stays on for these two seconds, and a connection callback clears it
            // after the reconnect.
            delay(2000)
            BillingManager.getInstance(kmSubscriptionRepository).apply {
                disconnectFromBilling()
                connectToBilling(context)
            }
        }
    }

    override fun onBillingConnected() {
        // Callbacks may arrive off the main thread, and LiveData's value setter must run on it.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading.value = false
            manageDisplayableSubscriptions()
        }
    }

    override fun onBillingConnectionError() {
        // Even on a connection error the list is reloaded from whatever the billing client
        // currently holds.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading.value = false
            manageDisplayableSubscriptions()
        }
    }

    override fun onBillingPurchaseSuccess() {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading.value = false
            manageDisplayableSubscriptions()
        }
    }

    override fun onBillingPurchaseError(responseCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading.value = false
            manageDisplayableSubscriptions()
            // Only the exact code "canceled" skips the snackbar, and any other string shows the
            // error.
            if (responseCode != "canceled")
                snackbarMessage.value = Utils.StringFromResources(R.string.error)
        }
    }
}
