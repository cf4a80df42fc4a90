// Stand-in for Google Play Billing, which can't be had here: the store's state, set only by tests (the app never
// calls this class, so the app alone always runs unpaid).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingStandIn {
    private static final List<SkuDetails> skuDetails = new ArrayList<>();
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private static Purchase flowPurchase;

    private BillingStandIn() {
    }

    /** The products the store knows, answered by querySkuDetailsAsync. */
    public static synchronized void setSkuDetails(SkuDetails... details) {
        skuDetails.clear();
        skuDetails.addAll(Arrays.asList(details));
    }

    /** The purchases the user owns of one BillingClient.SkuType, answered by queryPurchases. */
    public static synchronized void setPurchases(String skuType, Purchase... owned) {
        purchases.put(skuType, new ArrayList<>(Arrays.asList(owned)));
    }

    /** The purchase the next launchBillingFlow completes (it is then owned); without one the flow is canceled. */
    public static synchronized void setNextFlowPurchase(Purchase purchase) {
        flowPurchase = purchase;
    }

    /** Back to a store with no products and no purchases. */
    public static synchronized void reset() {
        skuDetails.clear();
        purchases.clear();
        flowPurchase = null;
    }

    static synchronized List<SkuDetails> skuDetails() {
        return new ArrayList<>(skuDetails);
    }

    static synchronized List<Purchase> purchases(String skuType) {
        List<Purchase> owned = purchases.get(skuType);
        return owned == null ? new ArrayList<>() : new ArrayList<>(owned);
    }

    static synchronized Purchase takeFlowPurchase(String skuType) {
        Purchase purchase = flowPurchase;
        flowPurchase = null;
        if (purchase != null) {
            List<Purchase> owned = new ArrayList<>(purchases(skuType));
            owned.add(purchase);
            purchases.put(skuType, owned);
        }
        return purchase;
    }
}
