package app.coroutine

import app.billing.result.BillingError
import app.billing2.BillingRepository
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 15: queries the owned subscriptions and hands them to [onResult], or a BillingError when the
 * query fails.
 */
class BillingQueryTask(
    @Suppress("unused") private val kind: Int,
    private val onResult: (Any?) -> Unit,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (billingResult, purchases) = BillingRepository.billingDataSource.queryPurchases()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            onResult(purchases)
        } else {
            onResult(BillingError(billingResult.responseCode, billingResult.debugMessage))
        }
    }
}
