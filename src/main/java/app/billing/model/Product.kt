package app.billing.model

import com.android.billingclient.api.ProductDetails

/**
 * A subscription product of the catalog. alias is the key the remote config and the paywalls use
 * for it, productId the store's id; details holds the store's product details once they are
 * loaded.
 */
data class Product(
    val alias: String,
    val productId: String,
    val offer: ProductOffer,
    val details: ProductDetails? = null,
)

/**
 * The subscription offer to buy: its store token and its price phases in order (a free trial
 * phase first, when there is one).
 */
data class ProductOffer(
    val offerToken: String,
    val pricePhases: List<PricePhase>,
)

/**
 * One price phase of an offer: price in the currency's units, ISO-8601 billing period (P1W, P1M,
 * P3M, P1Y), ISO-4217 currency code and the price as the store formats it.
 */
data class PricePhase(
    val price: Float,
    val period: String,
    val currencyCode: String,
    val formattedPrice: String,
)
