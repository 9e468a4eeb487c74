// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing). The stand-in client
// finds no products, so none is ever made.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
