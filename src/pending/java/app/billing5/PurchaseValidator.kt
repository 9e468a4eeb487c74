package app.billing5

import app.billing.callback.BillingCallback
import app.coroutines.CoroutineBuilders
import app.prefs.PreferenceOwner
import app.prefs.PreferenceStore
import app.result.PurchaseResult
import app.session.AccountManager
import app.util4.AppHelpers
import brivirio.AssetPurchaseParam
import billing.asset.LocalAssetStore
import com.android.billingclient.api.Purchase
import debug.DebugFlags
import discover.MultiTaskCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogSink
import validation.PurchaseVerifier

class PurchaseValidator : PurchaseVerifier, PreferenceOwner {
    override suspend fun validatePurchases(purchases: ArrayList<Purchase>): ArrayList<Purchase> {
        val result: ArrayList<Purchase> = ArrayList<Purchase>()
        val params: ArrayList<AssetPurchaseParam> = ArrayList<AssetPurchaseParam>()

        for (purchase in purchases) {
            //cached validation result
            val validatedOrderId = settings.preferences().getStringSet(PREF_VALIDATED_ORDER_ID_KEY, null)
            if (validatedOrderId != null && validatedOrderId.contains(purchase.orderId)) {
                result.add(purchase);
            } else {
                // toSet keeps one request per distinct product, all sharing the purchase's token.
                for (productId in purchase.products.toSet()) {
                    params.add(AssetPurchaseParam(productId, purchase.purchaseToken))
                }
            }
        }

        // This suspends until the callback resumes it with the params that passed validation.
        val validations = suspendCancellableCoroutine<List<AssetPurchaseParam>> { businessCall ->
            val callback = BillingCallback(businessCall, 5)
            val assetStore = LocalAssetStore.instance
            if (DebugFlags.enabled) {
                LogSink.instance
            }
            if (!AccountManager.instance.isLoggedIn()) {
                if (DebugFlags.enabled) {
                    LogSink.instance
                }
                // When logged out, the callback is resumed with NOT_LOGGED_IN and no validation is
                // launched.
                callback.invoke(PurchaseResult.NOT_LOGGED_IN)
                return@suspendCancellableCoroutine
            }

            CoroutineBuilders.launch(
                assetStore, null, null, MultiTaskCoroutine(
                    params,
                    callback,
                    null,
                    1
                ),
                3
            )
        }

        val successful: MutableList<Purchase> = ArrayList<Purchase>()
        for (e in validations) {
            for (purchase in purchases) {
                // Validated params are matched back to purchases by token. The break stops at the
                // first purchase with that token.
                if (purchase.purchaseToken == e.purchaseToken) {
                    successful.add(purchase)
                    break
                }
            }
        }

        result.addAll(successful)

        result.forEach({
            // Purchases without an order id are returned but never cached, so they are checked
            // remotely every time.
            it.orderId?.let { orderId ->
                //cache validation result
                var set: MutableSet<String> = mutableSetOf<String>()
                val validated = settings.preferences().getStringSet(PREF_VALIDATED_ORDER_ID_KEY, null)
                if (validated != null) {
                    set.addAll(validated)
                }

                set.add(orderId)
                settings.putStringSet(PREF_VALIDATED_ORDER_ID_KEY, set)
            }
        });

        return result
    }

    /**
     * The store is looked up again on each access.
     */
    override val settings: PreferenceStore
        get() = AppHelpers.preferenceStore("kv_purchase_validator")

    companion object {
        @JvmField
        val instance: PurchaseValidator = PurchaseValidator()

        internal const val PREF_VALIDATED_ORDER_ID_KEY: String = "validatedPurchaseOrderId"
    }
}
