package app.billing.result

/** A billing call that failed: the billing response [code] when there is one, and why. */
class BillingError(val code: Int?, val message: String)
