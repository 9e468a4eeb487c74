package restore

/** Receives the result of a purchases query (a purchaseresult.QueryPurchasesResult). */
typealias PurchaseResultHandler = (Any) -> Unit
