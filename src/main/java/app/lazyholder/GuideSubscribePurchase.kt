/*
 * Carries a product id and discount flag for subscribe click callbacks.
 */
package app.lazyholder

data class GuideSubscribePurchase(
    val productId: String,
    val isDiscount: Boolean
)
