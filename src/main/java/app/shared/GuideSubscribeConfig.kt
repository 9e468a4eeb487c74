/*
 * Reads top_content_style and bottom_price from JSON; the bottom_price value lands in
 * bottomDefinitionKey.
 */
package app.shared

import com.google.gson.annotations.SerializedName

data class GuideSubscribeConfig(
    @SerializedName("top_content_style")
    val topContentStyle: String = "Compare",
    @SerializedName("bottom_price")
    val bottomDefinitionKey: String = "",
)
