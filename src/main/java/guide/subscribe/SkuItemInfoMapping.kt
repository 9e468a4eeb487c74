package guide.subscribe

import app.billing.model.Product

/**
 * The product as the paywalls show it. The last price phase is the regular price; a free first
 * phase gives freePeriod in days. monthNumber is the regular period in months (0 for a period
 * shorter than a month) and pricePerMonth the regular price spread over it.
 */
fun Product.toSkuItemInfo(): SkuItemInfo {
    val phases = offer.pricePhases
    val regular = phases.lastOrNull()
    val free = phases.firstOrNull()?.takeIf { phases.size > 1 && it.price == 0f }
    val period = regular?.period ?: ""
    val months = periodMonths(period)
    val price = regular?.price ?: 0f
    return SkuItemInfo(
        aliasKey = alias,
        freePeriod = if (free != null) periodDays(free.period) else 0,
        period = period,
        price = price,
        priceUnit = regular?.currencyCode ?: "",
        priceFormat = regular?.formattedPrice ?: "",
        productId = productId,
        monthNumber = months,
        pricePerMonth = if (months > 0) price / months else price,
        offerToken = offer.offerToken,
    )
}

private val periodPattern = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")

/** Whole months of an ISO-8601 period: P1Y gives 12, P3M 3, P1W 0. */
fun periodMonths(period: String): Int {
    val match = periodPattern.matchEntire(period) ?: return 0
    val years = match.groupValues[1].toIntOrNull() ?: 0
    val months = match.groupValues[2].toIntOrNull() ?: 0
    return years * 12 + months
}

/** Days of an ISO-8601 period, a month counted as 30 days: P1W gives 7, P3D 3, P1M 30. */
fun periodDays(period: String): Int {
    val match = periodPattern.matchEntire(period) ?: return 0
    val years = match.groupValues[1].toIntOrNull() ?: 0
    val months = match.groupValues[2].toIntOrNull() ?: 0
    val weeks = match.groupValues[3].toIntOrNull() ?: 0
    val days = match.groupValues[4].toIntOrNull() ?: 0
    return years * 365 + months * 30 + weeks * 7 + days
}
