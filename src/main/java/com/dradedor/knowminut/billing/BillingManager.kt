/*
 * Connects the app's subscription screen and local store to the Play Billing flow run by
 * BillingHelper, with one shared instance. Each purchase that BillingHelper hands back is mapped
 * to a KMSubscription. It is saved through the repository by clearing existing rows and then
 * inserting, so this class leaves at most one stored subscription. That stored row answers which
 * SKU and token the user already holds. Outcomes reach the UI through billingCallback, and
 * failures also go to Crashlytics. Repository and Adjust work runs on the IO dispatcher in
 * detached coroutine scopes.
 */
package com.dradedor.knowminut.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dradedor.knowminut.databases.entities.KMSubscription
import com.dradedor.knowminut.databases.repositories.KMSubscriptionRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingManager(private val kmSubscriptionRepository: KMSubscriptionRepository) :
        BillingHelper() {

    companion object {

        private const val TAG = "BillingManager"

        @Volatile
        private var INSTANCE: BillingManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set. Only the first
         * caller's repository is used, and later arguments are ignored.
         */
        fun getInstance(kmSubscriptionRepository: KMSubscriptionRepository): BillingManager =
                INSTANCE
                        ?: synchronized(this) {
                            INSTANCE ?: BillingManager(kmSubscriptionRepository).also { INSTANCE = it }
                        }
    }

    /**
     * Each id here becomes one entry of getSubsSkusList, currently a single subscription.
     */
    enum class SubSku(val id: String) {
        SUB_PRO_ONE_MONTH("pro_one_month")
    }

    /**
     * With no constants, getInAppSkusList returns an empty list.
     */
    enum class InAppSku(val id: String) {
    }

    /**
     * nameRessourceId, expiryDate and advantages are filled with null or empty values by
     * getDisplayableSubscription, and the vars can be changed later by callers.
     */
    data class DisplayableSub(val nameRessourceId: Int?,
                              val skuDetail: GoogleSubscription,
                              var userHasSub: Boolean,
                              var expiryDate: Long?,
                              val advantages: ArrayList<String>)

    /**
     * Reads the stored subscription synchronously, so it should not be called where blocking
     * repository access is disallowed. With no stored row, userHasSub is false for every entry,
     * because a null productId never equals a SKU string.
     */
    fun getDisplayableSubscription(): ArrayList<DisplayableSub> {
        val subscriptions = arrayListOf<DisplayableSub>()
        val userSub = kmSubscriptionRepository.getSubscription()

        if (skuDetailsList.isNotEmpty()) {
            for (skuInformation: SkuDetails in skuDetailsList) {
                val subscription = DisplayableSub(
                        nameRessourceId = null,
                        skuDetail = skuInformation.toGoogleSubscription(),
                        userHasSub = userSub?.productId == skuInformation.sku,
                        expiryDate = null,
                        advantages = arrayListOf()
                )
                subscriptions.add(subscription)
            }

       // Fallback
        } else {
            // Used when skuDetailsList is empty. Every configured SKU gets a fixed price "3,99",
            // 30 days and null for the last field, so the screen can render before details load.
            for (skuInformation: String in getSubsSkusList()) {
                val subscription = DisplayableSub(
                        nameRessourceId = null,
                        skuDetail = GoogleSubscription(
                                price = "3,99", durationsInDays = 30, skuId = skuInformation, null),
                        userHasSub = userSub?.productId == skuInformation,
                        expiryDate = null,
                        advantages = arrayListOf()
                )
                subscriptions.add(subscription)
            }
        }

        return subscriptions
    }

    override fun connectToBilling(context: Context) {
        startDataSourceConnections(context)
    }

    override fun disconnectFromBilling() {
        endDataSourceConnections()
    }

    override fun startNewPurchase(activity: Activity,
                                  callback: BillingManagerCallback,
                                  skuDetails: SkuDetails) {
        launchBillingFlow(activity, callback, skuDetails)
    }

    override fun getSubsSkusList(): List<String> = enumValues<SubSku>().map { it.id }

    override fun getInAppSkusList(): List<String> = enumValues<InAppSku>().map { it.id }

    override fun getTestInAppSkusList(): List<String> {
        return listOf<String>()
    }

    /**
     * Returns null when nothing is stored, and getPreviousPurchaseToken behaves the same way.
     */
    override fun getOldSku(): String? {
        return kmSubscriptionRepository.getSubscription()?.productId
    }

    override fun getPreviousPurchaseToken(): String? {
        return kmSubscriptionRepository.getSubscription()?.purchaseToken
    }

    /**
     * Only finds SKUs already loaded into skuDetailsList, and returns null otherwise.
     */
    override fun getSkuDetailsFromId(id: String): SkuDetails? {
        return skuDetailsList.firstOrNull { it.sku == id }
    }

    override fun setPurchaseHistoryEmpty() {
        kmSubscriptionRepository.deleteAll()
    }

    /**
     * Restores an earlier purchase. It returns at once, because the work runs in a new IO
     * coroutine that nothing cancels.
     */
    override fun disburseAlreadyExistentEntitlements(purchase: Purchase) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {

                val subscription = KMSubscription().apply {
                    productId = purchase.sku
                    purchaseTime = purchase.purchaseTime
                    purchaseToken = purchase.purchaseToken
                    orderId = purchase.orderId
                    originalJson = purchase.originalJson
                }

                // If the Subscription has ended, don't disburse the privileges for this subscription
                val subscriptionActive = if (purchase.isAutoRenewing) {
                    true
                } else {
                    // Example: a non-renewing purchase made at time T with 30-day details counts
                    // as active while now <= T + 30 days. The check is inclusive at the boundary.
                    val subscriptionStartTime = purchase.purchaseTime
                    @Suppress("ConstantConditionIf")
                    val skuInformation = getSkuDetailsFromId(purchase.sku)
                    // If the SKU details are unknown, the duration falls back to 0. The purchase
                    // then counts as active only if now <= purchaseTime.
                    val subscriptionDurationInDays = skuInformation?.getDurationInDays() ?: 0
                    val calendar = Calendar.getInstance().also {
                        it.timeInMillis = subscriptionStartTime
                        it.add(Calendar.DAY_OF_YEAR, subscriptionDurationInDays)
                    }

                    System.currentTimeMillis() <= calendar.timeInMillis
                }

                // Clearing happens in both branches, so an expired purchase also removes any
                // stored subscription. The success callback that follows runs on the IO thread,
                // not Main.
                kmSubscriptionRepository.deleteAll()

                if (subscriptionActive) {
                    Log.d(TAG, "Found a previous Subscription and saved it on the database.")
                    kmSubscriptionRepository.insert(subscription)
                } else
                    Log.d(TAG, "Found a previous Subscription but the time is elapsed.")

                // Let the callback know of the successful purchase.
                billingCallback?.onBillingPurchaseSuccess()
            }
        }
    }

    /**
     * Only logs and reports to Crashlytics. It does not change the stored subscription or notify
     * billingCallback.
     */
    override fun onAcknowledgeAlreadyExistentNonConsumablePurchasesAsyncError(billingResult: BillingResult) {
        Log.d(TAG, "acknowledgeNonConsumablePurchasesAsync response is " + billingResult.debugMessage)
        FirebaseCrashlytics.getInstance().recordException(
                Exception("Couldn't acknowledgeNonConsumablePurchasesAsync, reason: ${billingResult.debugMessage}"))
    }

    /**
     * Replaces the stored subscription with the new purchase before reporting. A listener reading
     * the repository in onBillingPurchaseSuccess therefore sees the new row.
     */
    override fun disburseNewEntitlements(purchase: Purchase) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {

                val subscription = KMSubscription().apply {
                    productId = purchase.sku
                    purchaseTime = purchase.purchaseTime
                    purchaseToken = purchase.purchaseToken
                    orderId = purchase.orderId
                    originalJson = purchase.originalJson
                }

                Log.d(TAG, "New subscription success, saved it on the database.")
                kmSubscriptionRepository.deleteAll()
                kmSubscriptionRepository.insert(subscription)
                // This is null when the SKU is not in skuDetailsList. In that case no Adjust event
                // is sent, but the purchase is still saved and success is still reported.
                val billingResult = getSkuDetailsFromId(purchase.sku)
                if (billingResult != null) {
                    val event =
                            AdjustPlayStoreSubscription(billingResult.originalPriceAmountMicros,
                                    billingResult.priceCurrencyCode,
                                    billingResult.sku, purchase.orderId, purchase.signature,
                                    purchase.purchaseToken)
                    event.setPurchaseTime(purchase.purchaseTime)
                    Adjust.trackPlayStoreSubscription(event)
                }


                // The callback is switched to Main so UI code can run inside it.
                withContext(Dispatchers.Main) {
                    // Let the callback know of the successful purchase.
                    billingCallback?.onBillingPurchaseSuccess()
                }
            }
        }
    }

    /**
     * A failed acknowledgement is treated as a purchase failure only if, after the wait, the
     * stored subscription is not for this SKU.
     */
    override fun onAcknowledgeNewNonConsumablePurchasesAsyncError(purchase: Purchase, billingResult: BillingResult) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {

                // The five-second wait lets a subscription saved in the meantime, for example by
                // disburseNewEntitlements, count. Example: a stored row for pro_one_month, with a
                // failing purchase of pro_one_month, means nothing is reported.
                delay(5000)
                val userSubscription = kmSubscriptionRepository.getSubscription()

                if (userSubscription?.productId != purchase.sku) {
                    Log.d(TAG, "acknowledgeNonConsumablePurchasesAsync response is " + billingResult.debugMessage)
                    FirebaseCrashlytics.getInstance().recordException(
                            Exception("Couldn't acknowledgeNonConsumablePurchasesAsync, reason: ${billingResult.debugMessage}"))
                    // Clears any other stored subscription before signalling the error code "-1"
                    // on Main.
                    kmSubscriptionRepository.deleteAll()

                    withContext(Dispatchers.Main) {
                        // Let the callback know of the failed purchase.
                        billingCallback?.onBillingPurchaseError("-1")
                    }
                }
            }
        }
    }
}
