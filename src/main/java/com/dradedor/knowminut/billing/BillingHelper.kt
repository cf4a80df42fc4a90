/*
 * Wraps the Google Play Billing client and leaves product lists, entitlement granting and error
 * handling to subclasses through abstract hooks. The constructor reads the product id lists, and
 * startDataSourceConnections then builds the client and connects. A successful setup queries
 * product details and restores existing purchases. Purchases from the buy flow arrive in
 * onPurchasesUpdated and pass through processPurchases to acknowledgement, which calls the
 * disburse hooks. The client must be connected before endDataSourceConnections or
 * launchBillingFlow run, and billingCallback is the one listener that is told of connection and
 * purchase outcomes.
 */
package com.dradedor.knowminut.billing

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class interacts with the [BillingClient] and the Google Play Billing Library
 * to handle in-app purchase processing
 */
abstract class BillingHelper : PurchasesUpdatedListener, BillingClientStateListener {

	// Private
	private val TAG = this.javaClass.simpleName
	/**
	 * Only assigned in instantiateAndConnectToPlayBillingService, so calling
	 * endDataSourceConnections or launchBillingFlow before startDataSourceConnections throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var playStoreBillingClient: BillingClient
	private var inAppSkusList: List<String>? = null
	private var testInAppSkusList: List<String>? = null
	private var subsSkusList: List<String>? = null
	/**
	 * Holds the in-app ids followed by the test in-app ids. For example, in-app [a, b] and test
	 * [c] give [a, b, c].
	 */
	private var consumableSkuList: ArrayList<String>? = null
	/**
	 * Each successful details query replaces this whole list. Up to three queries run after setup,
	 * so the list keeps only the results of whichever callback finishes last.
	 */
	var skuDetailsList = arrayListOf<SkuDetails>()
	/**
	 * Set by launchBillingFlow and cleared by closeBillingFlow. Every use is null-safe, so events
	 * that arrive with no callback set are only logged or dropped.
	 */
	var billingCallback: BillingManagerCallback? = null

	// Billing Callback

	interface BillingManagerCallback {
		fun onBillingConnected()
		fun onBillingPurchaseSuccess()
		fun onBillingConnectionError()
		/**
		 * Receives "canceled" for cancelled or failed flows and "-1" when a new purchase batch
		 * holds no completed purchase.
		 */
		fun onBillingPurchaseError(responseCode: String)
	}

	/**
	 * Runs during superclass construction, so the overridden list getters are called before any
	 * subclass property initializers have run.
	 */
	init {
		getSkusList()
	}

	abstract fun connectToBilling(context: Context)
	abstract fun disconnectFromBilling()
	abstract fun getSubsSkusList(): List<String>
	abstract fun getInAppSkusList(): List<String>
	abstract fun getTestInAppSkusList(): List<String>
	abstract fun getPreviousPurchaseToken(): String?
	abstract fun getOldSku(): String?
	abstract fun disburseNewEntitlements(purchase: Purchase)
	abstract fun disburseAlreadyExistentEntitlements(purchase: Purchase)
	abstract fun onAcknowledgeNewNonConsumablePurchasesAsyncError(purchase: Purchase, billingResult: BillingResult)
	abstract fun onAcknowledgeAlreadyExistentNonConsumablePurchasesAsyncError(billingResult: BillingResult)
	abstract fun setPurchaseHistoryEmpty()
	abstract fun startNewPurchase(activity: Activity, callback: BillingManagerCallback, skuDetails: SkuDetails)
	abstract fun getSkuDetailsFromId(id: String): SkuDetails?

	data class GoogleSubscription(
			val price: String,
			val durationsInDays: Int,
			val skuId: String,
			val skuDetails : SkuDetails?
	)

	/**
	 * The getters return non-null lists, so the !! assertions hold for any override that returns
	 * normally.
	 */
	private fun getSkusList(){
		inAppSkusList = getInAppSkusList()
		subsSkusList = getSubsSkusList()
		testInAppSkusList = getTestInAppSkusList()

		consumableSkuList = ArrayList()
		consumableSkuList?.addAll(inAppSkusList!!)
		consumableSkuList?.let { skuList ->
			skuList.addAll(testInAppSkusList!!)
		}
	}

	// Google Play and Billing Service
	protected fun startDataSourceConnections(context: Context) {
		Log.d(TAG, "startDataSourceConnections")
		instantiateAndConnectToPlayBillingService(context)
	}

	protected fun endDataSourceConnections() {
		playStoreBillingClient.endConnection()
		Log.d(TAG, "endDataSourceConnection")
	}

	private fun instantiateAndConnectToPlayBillingService(context: Context) {
		// setListener(this) routes every purchase update to onPurchasesUpdated. Pending purchases
		// must be enabled for the builder to build.
		playStoreBillingClient = BillingClient
				.newBuilder(context)
				.enablePendingPurchases()
				.setListener(this).build()
		connectToPlayBillingService()
	}

	/**
	 * Returns true only when a connection attempt was started. The outcome arrives asynchronously
	 * in onBillingSetupFinished, and an already-ready client is left untouched.
	 */
	private fun connectToPlayBillingService(): Boolean {
		Log.d(TAG,"connectToPlayBillingService")
		if (!playStoreBillingClient.isReady) {
			playStoreBillingClient.startConnection(this)
			return true
		}
		return false
	}

	/**
	 * Google Play Billing - Callback
	 */
	override fun onBillingSetupFinished(billingResult: BillingResult) {
		// Unavailable billing and any other non-OK code get the same handling: log the message and
		// report a connection error.
		when (billingResult.responseCode) {
			BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
				Log.d(TAG, billingResult.debugMessage)
				billingCallback?.onBillingConnectionError()
			}
			BillingClient.BillingResponseCode.OK -> {
				Log.d(TAG, "onBillingSetupFinished successfully")
				billingCallback?.onBillingConnected()

				// The in-app and test in-app lists are queried separately, both as INAPP, and an
				// empty list is skipped.
				inAppSkusList?.let { inAppSkusList ->
					if (inAppSkusList.isNotEmpty()) querySkuDetailsAsync(BillingClient.SkuType.INAPP, inAppSkusList)
				}
				subsSkusList?.let { subsSkusList ->
					if (subsSkusList.isNotEmpty()) querySkuDetailsAsync(BillingClient.SkuType.SUBS, subsSkusList)
				}
				testInAppSkusList?.let { testInAppSkusList ->
					if (testInAppSkusList.isNotEmpty()) querySkuDetailsAsync(BillingClient.SkuType.INAPP, testInAppSkusList)
				}

				// Restores purchases the user already owns. It passes false so that they go to the
				// already-existent entitlement hooks.
				queryPurchasesAsync()
			}
			else -> {
				Log.d(TAG, billingResult.debugMessage)
				billingCallback?.onBillingConnectionError()
			}
		}
	}

	/**
	 * Google Play Billing - Callback
	 */
	override fun onBillingServiceDisconnected() {
		Log.d(TAG, "onBillingServiceDisconnected")
		// Retries the connection, and a successful reconnect runs the whole setup sequence in
		// onBillingSetupFinished again.
		connectToPlayBillingService()
	}

	private fun queryPurchasesAsync() {
		Log.d(TAG, "queryPurchasesAsync called")
		// In-app and subscription purchases are merged into one set before processing.
		val purchasesResult = HashSet<Purchase>()
		var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
		Log.d(TAG, "queryPurchasesAsync INAPP results: ${result.purchasesList?.size}")
		result.purchasesList?.let { purchasesResult.addAll(it) }

		// Subscription purchases are read only when the feature check succeeds.
		if (isSubscriptionSupported()) {
			result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
			result.purchasesList?.let { purchasesResult.addAll(it) }
			Log.d(TAG, "queryPurchasesAsync SUBS results: ${result.purchasesList?.size}")
		}

		processPurchases(purchasesResult, false)
	}

	private fun isSubscriptionSupported(): Boolean {
		val billingResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
		var succeeded = false
		when (billingResult.responseCode) {
			// Starts a reconnect but still returns false, so subscriptions are skipped on this
			// pass.
			BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
			BillingClient.BillingResponseCode.OK -> succeeded = true
			else -> Log.w(TAG, "isSubscriptionSupported() error: ${billingResult.debugMessage}")
		}
		return succeeded
	}

	private fun querySkuDetailsAsync(@BillingClient.SkuType skuType: String, skuList: List<String>){
		val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
		Log.d(TAG, "querySkuDetailsAsync for $skuType")
		playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
			// Process the result
			if (skuDetailsList.isNullOrEmpty()) {
				Log.e(TAG, "Sku details list is null or empty.")
			} else {
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					this.skuDetailsList = ArrayList(skuDetailsList)
				} else {
					Log.e(TAG, billingResult.debugMessage)
				}
			}
		}
	}

	// Purchase Flow

	protected fun launchBillingFlow(activity: Activity, callback: BillingManagerCallback, skuDetails: SkuDetails) {
		billingCallback = callback
		// Hops straight to the main dispatcher because the purchase screen is launched from the UI
		// thread. The scope is not kept, so the job cannot be cancelled from outside.
		CoroutineScope(Job() + Dispatchers.IO).launch {
			// Launch the billing flow
			withContext(Dispatchers.Main) {
				val billingFlowParams = BillingFlowParams.newBuilder()

				val oldSku = getOldSku()
				val previousPurchaseToken = getPreviousPurchaseToken()
				// Replaces an existing subscription only when the target is a subscription and
				// both an old sku and a non-empty token exist. Otherwise a plain purchase flow is
				// launched.
				if (skuDetails.type == BillingClient.SkuType.SUBS && oldSku != null){
					if (!previousPurchaseToken.isNullOrEmpty()) {
						billingFlowParams
								.setOldSku(oldSku, previousPurchaseToken)
								.setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
					}
				}

				billingFlowParams.setSkuDetails(skuDetails)
				playStoreBillingClient.launchBillingFlow(activity, billingFlowParams.build())
			}
		}
	}

	fun closeBillingFlow(){
		billingCallback = null
	}

	// Process Purchases

	private fun processPurchases(purchasesResult: Set<Purchase>, isNewPurchase :Boolean = true) = CoroutineScope(Job() + Dispatchers.IO).launch {
		Log.d(TAG, "processPurchases called")

		val validPurchases = HashSet<Purchase>(purchasesResult.size)
		Log.d(TAG, "processPurchases newBatch content $purchasesResult")

		// Only PURCHASED entries go on to acknowledgement. PENDING ones are logged, and any other
		// state is dropped silently.
		purchasesResult.forEach { purchase ->
			when (purchase.purchaseState) {
				Purchase.PurchaseState.PURCHASED -> {
					validPurchases.add(purchase)
				}
				Purchase.PurchaseState.PENDING -> {
					Log.d(TAG, "Received a pending purchase of SKU: ${purchase.sku}")
				}
			}
		}

		acknowledgeNonConsumablePurchasesAsync(validPurchases.toList(), isNewPurchase)

	}

	/**
	 * Developer specific handle purchase process
	 */
	private fun acknowledgeNonConsumablePurchasesAsync(
		nonConsumables: List<Purchase>,
		isPurchasing: Boolean
	) {
		// An empty batch means different things per path: restoring nothing still reports success,
		// but a new purchase with no completed item, for example one that is only pending, reports
		// "-1".
		if (nonConsumables.isEmpty()){
			setPurchaseHistoryEmpty()
			if (!isPurchasing) {
				billingCallback?.onBillingPurchaseSuccess()
			} else {
				billingCallback?.onBillingPurchaseError("-1")
			}
		} else {
			// Filter duplicates
			val purchasesAcknowledged = HashSet<String>()
			val uniquePurchases = arrayListOf<Purchase>()
			nonConsumables.forEach { purchase ->
				if (purchasesAcknowledged.add(purchase.sku)) {
					uniquePurchases.add(purchase)
				}
			}
			uniquePurchases.forEach { purchase ->
				val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
				// Each acknowledgement completes independently, so the disburse and error hooks
				// may be called in any order and once per unique purchase.
				playStoreBillingClient.acknowledgePurchase(params) { billingResult ->
					if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
						if (isPurchasing) {
							disburseNewEntitlements(purchase)
						} else if (!isPurchasing) {
							disburseAlreadyExistentEntitlements(purchase)
						}
					} else { // Handle resulting errors
						if (isPurchasing){
							onAcknowledgeNewNonConsumablePurchasesAsyncError(purchase, billingResult)
						} else if (!isPurchasing) {
							onAcknowledgeAlreadyExistentNonConsumablePurchasesAsyncError(billingResult)
						}
					}
				}
			}
		}
	}

	override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
		when (billingResult.responseCode) {
			BillingClient.BillingResponseCode.USER_CANCELED -> {
				Log.i(TAG, billingResult.debugMessage)
				/* Handle an error caused by a user cancelling the purchase flow. */
				billingCallback?.onBillingPurchaseError("canceled")
			}
			BillingClient.BillingResponseCode.OK -> {
				// An OK result with a null list does nothing and does not notify the callback.
				purchases?.let { _ ->
					processPurchases(purchases.toSet())
				}
			}
			BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
				connectToPlayBillingService()
			}
			// Only logs the message. The callback is not notified, so the caller gets no success
			// or error for this code.
			BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->{
				Log.d(TAG, billingResult.debugMessage)
				purchases?.let { restoredPurchases ->
					for (purchase in restoredPurchases) {
						// Already owned purchases are not handled here
					}
				}
			}
			else -> {
				Log.i(TAG, billingResult.debugMessage)
				billingCallback?.onBillingPurchaseError("canceled")
			}
		}
	}

	/**
	 * Converts SkuDetails to GoogleSubscription
	 */
	fun SkuDetails.toGoogleSubscription(): GoogleSubscription {
		return GoogleSubscription(
				this.price,
				this.getDurationInDays(),
				this.sku,
				this
		)
	}

	/**
	 * Converts SkuDetails duration to number of days
	 */
	fun SkuDetails.getDurationInDays():Int {
		// Maps ISO 8601 periods to approximate day counts, with one month counted as 30 days. Any
		// other value, such as "P2W" or an empty period on a non-subscription product, yields 0.
		return when (this.subscriptionPeriod) {
			"P1W" -> 7
			"P1M" -> 30
			"P3M" -> 91
			"P6M" -> 182
			"P1Y" -> 365
			else -> 0
		}
	}

	/**
	 * Google Play's reserved static test product ids, which return fixed cancelled, purchased and
	 * unavailable responses without a real charge.
	 */
	object Sku {
		const val TEST_CANCELED =  "android.test.canceled"
		const val TEST_PURCHASED =  "android.test.purchased"
		const val TEST_UNAVAILABLE =  "android.test.item_unavailable"
	}
}
