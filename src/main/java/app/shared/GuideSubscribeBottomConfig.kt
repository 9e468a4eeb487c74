/*
 * Describes the bottom price area read by Gson from the keys type, sub_type and details, with
 * defaults for any absent key.
 */
package app.shared

import com.google.gson.annotations.SerializedName

data class GuideSubscribeBottomConfig(
    @SerializedName("type")
    val styleType: String = "Left_Right",
    @SerializedName("sub_type")
    val priceType: String = "Three_Price",
    @SerializedName("details")
    val details: GuideSubscribeDetails = GuideSubscribeDetails(),
)
