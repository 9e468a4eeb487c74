package app.shared

import V9.b

/**
 * No property has a default, so the secondary constructor is the only no-argument form, and its
 * values must stay in parameter order.
 */
data class GuideSubscribePriceConfig(
    @b("product_id")
    val productId: String,
    @b("sub_product_id")
    val subProductId: String,
    @b("sub_info")
    val subInfo: String,
    @b("label_rule")
    val labelRule: String,
    @b("description_rule")
    val descriptionRule: String,
    @b("cvr_loading")
    val loadingType: String,
    @b("term")
    val termType: String,
) {
    // Defaults: no product, sub info and label switched off
    constructor() : this(
        "",
        "",
        "OFF",
        "OFF",
        "NoPaymentNow",
        "Default",
        "Default",
    )
}
