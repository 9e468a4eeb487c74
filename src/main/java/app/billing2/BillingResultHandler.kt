/*
 * Continues a purchase flow after an earlier step reports back, with the constructor chosen
 * setting kind, which decides how invoke reads its argument. With kind 0 the argument is a billing
 * client state: a ready state starts the purchase through PurchaseManager, and any other state
 * goes straight to the callback as an outcome for the product. With kind 1 the argument is an
 * asset query result: a failure reports AssetRequestFailed, and anything else starts the purchase.
 * invoke always returns Unit.
 */
package app.billing2

import androidx.fragment.app.FragmentActivity as BillingHost
import app.billing.model.AssetRequestFailed
import app.billing.model.BillingReady as ReadyStatus
import app.billing.model.PurchaseResult as PurchaseOutcome
import app.billing.model.PurchaseState as ClientStatus
import app.billing2.BillingRepository as PurchaseManager
import app.result.AssetQueryResult as QueryResult
import app.result.Failure as QueryFailure
import debug.DebugFlags

class BillingResultHandler : (Any?) -> Any? {
    @JvmField
    val kind: Int
    @JvmField
    val callback: (Any?) -> Any?
    @JvmField
    val productId: String
    @JvmField
    val client: BillingHost
    @JvmField
    val type: String

    /**
     * Both constructors take the same four values in a different order, and only the order used
     * picks kind 1 or 0.
     */
    constructor(
        callback: (Any?) -> Any?,
        productId: String,
        client: BillingHost,
        type: String
    ) {
        kind = 1
        this.callback = callback
        this.productId = productId
        this.client = client
        this.type = type
    }

    constructor(
        client: BillingHost,
        productId: String,
        type: String,
        callback: (Any?) -> Any?,
    ) {
        kind = 0
        this.client = client
        this.productId = productId
        this.type = type
        this.callback = callback
    }

    override fun invoke(p0: Any?): Any? {
        val type = this.type
        val client = this.client
        val productId = this.productId
        val callback = this.callback

        when (kind) {
            0 -> {
                // An argument that is not a PurchaseState throws ClassCastException here.
                val status = p0 as ClientStatus
                if (status is ReadyStatus) {
                    if (DebugFlags.enabled) {
                        status.toString()
                    }
                    PurchaseManager.purchase(callback, productId, client, type)
                } else {
                    if (DebugFlags.enabled) {
                        status.toString()
                    }
                    // No purchase starts on this path, so the callback gets exactly one outcome.
                    callback.invoke(PurchaseOutcome(status, productId))
                }
            }

            else -> {
                val queryResult = p0 as QueryResult
                if (queryResult is QueryFailure) {
                    callback.invoke(PurchaseOutcome(AssetRequestFailed, productId))
                } else {
                    PurchaseManager.purchase(callback, productId, client,
                        type)
                }
            }
        }
        return Unit
    }
}
