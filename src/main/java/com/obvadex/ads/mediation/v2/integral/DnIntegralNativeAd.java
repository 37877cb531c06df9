/*
 * Immutable pair of a source request id and a double price, both fixed at construction. There are
 * no setters, so a different price needs a new object.
 */
package com.obvadex.ads.mediation.v2.integral;

/**
 * An integral-wall native ad: the request it came from and its price (ecpm), which the wallet
 * converts into coupons.
 */
public class DnIntegralNativeAd {
    private final String sourceRequestId;
    private final double price;

    public DnIntegralNativeAd(String sourceRequestId, double price) {
        this.sourceRequestId = sourceRequestId;
        this.price = price;
    }

    public String getSourceRequestId() {
        return sourceRequestId;
    }

    public double getPrice() {
        return price;
    }
}
