/*
 * Describes one price option: product ids, info, label and description rules, loading type and
 * term, each read from its own JSON key.
 */
package app.shared

import com.google.gson.annotations.SerializedName

/**
 * The primary constructor has no defaults, so Kotlin callers pass all seven values or use the
 * no-arg constructor; Gson builds instances through that no-arg one, so keys missing from the JSON
 * keep its values.
 */
data class GuideSubscribePriceConfig(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("sub_product_id")
    val subProductId: String,
    @SerializedName("sub_info")
    val subInfo: String,
    @SerializedName("label_rule")
    val labelRule: String,
    @SerializedName("description_rule")
    val descriptionRule: String,
    @SerializedName("cvr_loading")
    val loadingType: String,
    @SerializedName("term")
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
