/*
 * Holds one product option's alias, period, price details, product id and offer token as immutable
 * values.
 */
package guide.subscribe

data class SkuItemInfo(
    val aliasKey: String,
    val freePeriod: Int,
    val period: String,
    val price: Float,
    val priceUnit: String,
    val priceFormat: String,
    val productId: String,
    val monthNumber: Int,
    val pricePerMonth: Float,
    val offerToken: String,
)
