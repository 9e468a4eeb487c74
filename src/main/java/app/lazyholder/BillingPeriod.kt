package app.lazyholder

/**
 * Length of a subscription plan, from its ISO-8601 period (P1M, P3M, P6M, P1Y).
 */
enum class BillingPeriod {
    Month,
    Quarter,
    HalfYear,
    Year,
}
