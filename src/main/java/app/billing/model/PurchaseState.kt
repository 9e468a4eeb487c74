package app.billing.model

import com.android.billingclient.api.Purchase

/**
 * Progress and outcome of a purchase, as BillingManager posts it on purchaseEvents.
 */
sealed class PurchaseState

/** The billing client is connected; a purchase can be launched. */
object BillingReady : PurchaseState() {
    override fun toString(): String = "BillingReady"
}

/** The purchase is under way. */
object PurchaseLoading : PurchaseState() {
    override fun toString(): String = "PurchaseLoading"
}

/** The purchase was bought, verified and acknowledged. */
object PurchaseSucceeded : PurchaseState() {
    override fun toString(): String = "PurchaseSucceeded"
}

/** Every way a purchase can end without success. */
sealed class PurchaseFailure : PurchaseState()

/** The store returned OK without any purchase, or the flow could not be launched. */
object PurchaseCancelled : PurchaseFailure() {
    override fun toString(): String = "PurchaseCancelled"
}

/** The user closed the store's purchase sheet. */
object UserCancelled : PurchaseFailure() {
    override fun toString(): String = "UserCancelled"
}

/** The store says the product is owned already. */
object ItemAlreadyOwned : PurchaseFailure() {
    override fun toString(): String = "ItemAlreadyOwned"
}

/** The billing client could not be connected. */
object BillingDisconnected : PurchaseFailure() {
    override fun toString(): String = "BillingDisconnected"
}

/** The store answered with another response code. */
data class BillingError(val responseCode: Int) : PurchaseFailure()

/** The purchase could not start; message says why. */
data class PurchaseFailed(val message: String) : PurchaseFailure()

/** The store reported purchases that did not pass verification. */
data class PurchaseNotVerified(val purchases: List<Purchase>) : PurchaseFailure()

/** The product has no store details loaded. */
object ProductNotFound : PurchaseFailure() {
    override fun toString(): String = "ProductNotFound"
}

/** The offer to buy has no token. */
object EmptyOfferToken : PurchaseFailure() {
    override fun toString(): String = "EmptyOfferToken"
}

/** A logged-in user's assets could not be read before the purchase. */
object AssetRequestFailed : PurchaseFailure() {
    override fun toString(): String = "AssetRequestFailed"
}

/**
 * A purchase state together with the product it is about; the purchase callbacks of the paywalls
 * receive this.
 */
data class PurchaseResult(val outcome: PurchaseState, val productId: String)

/**
 * The error text sent with the subscribe-failed events for a purchase state.
 */
fun getPurchaseErrorMessage(outcome: PurchaseState): String = when (outcome) {
    is PurchaseCancelled -> "purchase cancelled"
    is UserCancelled -> "user cancelled"
    is ItemAlreadyOwned -> "item already owned"
    is BillingDisconnected -> "billing disconnected"
    is BillingError -> "billing error ${outcome.responseCode}"
    is PurchaseFailed -> outcome.message
    is PurchaseNotVerified -> "purchase not verified"
    is ProductNotFound -> "product not found"
    is EmptyOfferToken -> "offer token empty"
    is AssetRequestFailed -> "asset request failed"
    is BillingReady, is PurchaseLoading, is PurchaseSucceeded -> ""
}
