/*
 * Filters Play purchases down to those that are either remembered as validated or confirmed
 * through PurchaseRepository, and remembers the order IDs of everything it returns. Purchases that
 * are not cached become one param per distinct product. These params are checked inside a
 * suspended coroutine, which resumes with the params that pass, and the passing params are then
 * mapped back to purchases by token. Validated order IDs persist in the kv_purchase_validator
 * preference store, so later calls skip the server check for them.
 */
package app.billing5

import app.billing4.PurchaseValidator as PurchaseVerifier
import app.log.LogSink
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider as PreferenceOwner
import app.session.AccountManager
import brivirio.AssetPurchaseParam
import billing.asset.LocalAssetStore
import billing.asset.PurchaseRepository
import com.android.billingclient.api.Purchase
import debug.DebugFlags
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PurchaseValidator : PurchaseVerifier, PreferenceOwner {
    override suspend fun verifyPurchases(originalPurchaseList: ArrayList<Purchase>): ArrayList<Purchase> {
        val purchases = originalPurchaseList
        val result: ArrayList<Purchase> = ArrayList<Purchase>()
        val params: ArrayList<AssetPurchaseParam> = ArrayList<AssetPurchaseParam>()

        for (purchase in purchases) {
            //cached validation result
            val validatedOrderId = getSettings().getStringSet(PREF_VALIDATED_ORDER_ID_KEY, null)
            // The stored set holds only strings, so a purchase whose orderId is null is not found
            // there and goes through validation.
            if (validatedOrderId != null && validatedOrderId.contains(purchase.orderId)) {
                result.add(purchase);
            } else {
                // toSet drops repeated product IDs, so a purchase that lists the same product
                // twice yields one param.
                for (productId in purchase.products.toSet()) {
                    params.add(AssetPurchaseParam(productId, purchase.purchaseToken))
                }
            }
        }

        // This suspends until it is resumed with the params that passed validation.
        val validations = suspendCancellableCoroutine<List<AssetPurchaseParam>> { businessCall ->
            val assetStore = LocalAssetStore
            if (DebugFlags.enabled) {
                LogSink.instance
            }
            if (!AccountManager.isLogin()) {
                if (DebugFlags.enabled) {
                    LogSink.instance
                }
                // When logged out, nothing is validated: the list of validated params is empty and
                // no request is made.
                businessCall.resume(emptyList())
                return@suspendCancellableCoroutine
            }

            // Each purchase is reported to the server (bp/asset/buy); a param passes when the
            // server returns the bought asset.
            assetStore.launch {
                // resume is called once, after every param has been checked, and the passing
                // params keep their original order.
                businessCall.resume(params.filter { PurchaseRepository.verifyPurchase(it) != null })
            }
        }

        val successful: MutableList<Purchase> = ArrayList<Purchase>()
        // Each passing param is mapped back to the first purchase with the same token. For
        // example, if tokens A and B are sent and only B passes, only B's purchase is appended
        // after the cached ones.
        for (e in validations) {
            for (purchase in purchases) {
                if (purchase.purchaseToken == e.purchaseToken) {
                    successful.add(purchase)
                    break
                }
            }
        }

        result.addAll(successful)

        // Cached purchases are written again too. The set ignores duplicates, so an ID that is
        // already stored appears once.
        result.forEach({
            it.orderId?.let { orderId ->
                //cache validation result
                var set: MutableSet<String> = mutableSetOf<String>()
                val validated = getSettings().getStringSet(PREF_VALIDATED_ORDER_ID_KEY, null)
                if (validated != null) {
                    set.addAll(validated)
                }

                set.add(orderId)
                getSettings().putStringSet(PREF_VALIDATED_ORDER_ID_KEY, set)
            }
        });

        return result
    }

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("kv_purchase_validator")

    companion object {
        @JvmField
        val instance: PurchaseValidator = PurchaseValidator()

        internal const val PREF_VALIDATED_ORDER_ID_KEY: String = "validatedPurchaseOrderId"
    }
}
