package app.shared

import V9.b

/**
 * style defaults to ChargeImm_50OFF, while both product ids default to empty.
 */
data class GuideSubscribeDiscountPageConfig(
    @b("style")
    val style: String = "ChargeImm_50OFF",
    @b("product_id")
    val productId: String = "",
    @b("sub_product_id")
    val subProductId: String = "",
)
