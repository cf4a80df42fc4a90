// Stand-in for Google Play Billing, which can't be had here: it answers unpaid unless a test set the store's state
// through BillingStandIn.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connects at once and reports OK before returning; Play Billing binds to the store's service,
     * answers later and may disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(ok());
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Every feature reads as supported here.
     */
    public BillingResult isFeatureSupported(String feature) {
        return ok();
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingStandIn.purchases(skuType));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : BillingStandIn.skuDetails()) {
            if (details.getType().equals(params.skuType) && params.skusList.contains(details.getSku())) found.add(details);
        }
        responseListener.onSkuDetailsResponse(ok(), found);
    }

    /**
     * No purchase screen: the listener runs before this returns, with the queued purchase or as
     * canceled.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = BillingStandIn.takeFlowPurchase(params.skuDetails.getType());
        if (purchase == null) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase canceled"), null);
        } else {
            listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        }
        return ok();
    }

    /**
     * Always OK, whatever the token.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(ok());
    }
}
