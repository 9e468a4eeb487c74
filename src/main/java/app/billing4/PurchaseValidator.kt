package app.billing4

import com.android.billingclient.api.Purchase

/**
 * Checks purchases before they are granted and acknowledged; returns the ones that passed.
 */
interface PurchaseValidator {
    suspend fun verifyPurchases(originalPurchaseList: ArrayList<Purchase>): ArrayList<Purchase>
}
