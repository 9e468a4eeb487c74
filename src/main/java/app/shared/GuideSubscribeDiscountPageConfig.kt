/*
 * Holds a page style string plus product and sub-product ids, read from the keys style, product_id
 * and sub_product_id.
 */
package app.shared

import com.google.gson.annotations.SerializedName

data class GuideSubscribeDiscountPageConfig(
    @SerializedName("style")
    val style: String = "ChargeImm_50OFF",
    @SerializedName("product_id")
    val productId: String = "",
    @SerializedName("sub_product_id")
    val subProductId: String = "",
)
