// Stand-in for Google Play Billing, which can't be had here.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product of the store, read from its JSON (keys: the property names, e.g. "sku", "type"). */
public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        json = new JSONObject(originalJson);
    }

    /**
     * Reads "sku", where the library reads "productId".
     */
    public String getSku() {
        return json.optString("sku");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getOriginalPriceAmountMicros() {
        return json.optLong("originalPriceAmountMicros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("priceCurrencyCode");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }
}
