package app.billing.callback

/**
 * The purchase-query callback (type 23): hands the query result (the owned purchases, or a
 * BillingError) on to [onResult].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun BillingCallback(onResult: (Any?) -> Any?, type: Int): (Any?) -> Unit = { result -> onResult(result) }
