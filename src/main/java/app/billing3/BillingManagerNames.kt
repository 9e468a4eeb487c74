package app.billing3

import android.app.Activity

/** Starts the purchase of [productId] with its offer for the account [userId] (purchaseProduct). */
suspend fun BillingManager.launchPurchase(activity: Activity, productId: String, offerToken: String, userId: String) =
    purchaseProduct(activity, productId, offerToken, userId)
