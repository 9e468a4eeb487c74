package purchaseresult

import com.android.billingclient.api.Purchase

/** The outcome of asking the billing client for the owned purchases (SuspendRunner kind 15). */
sealed interface QueryPurchasesResult

/** The purchases that are neither pending nor unacknowledged. */
data class QueryPurchasesSuccess(val purchases: List<Purchase>) : QueryPurchasesResult

/** The billing response code other than OK, with its debug message. */
data class QueryPurchasesFailure(val responseCode: Int, val debugMessage: String) : QueryPurchasesResult
