package app.shared

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument instance exists; priceList starts empty.
 */
data class GuideSubscribeDetails(
    @SerializedName("price_default_choice")
    val defaultChoice: Int = 0,
    @SerializedName("if_only_button")
    val isOnlyButton: Boolean = false,
    @SerializedName("price")
    val priceList: List<GuideSubscribePriceConfig> = emptyList(),
    /** Layout version of the guide subscribe page (the built-in default model uses 2). */
    val version: Int = 1,
    /** Whether the page shows the user avatars row. */
    val needUserIcons: Boolean = false,
)
