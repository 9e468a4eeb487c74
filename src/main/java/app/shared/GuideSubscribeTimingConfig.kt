/*
 * Groups an if_open switch, nested trigger_page and changed_iap_style configs and a Float
 * trigger_time; every absent key keeps its default, with trigger_time at 0.
 */
package app.shared

import com.google.gson.annotations.SerializedName

data class GuideSubscribeTimingConfig(
    @SerializedName("if_open")
    val isOpen: Boolean = false,
    @SerializedName("trigger_page")
    val discountPageConfig: GuideSubscribeDiscountPageConfig = GuideSubscribeDiscountPageConfig(),
    @SerializedName("changed_iap_style")
    val changedConfig: GuideSubscribeConfig = GuideSubscribeConfig(),
    @SerializedName("trigger_time")
    val triggerTime: Float = 0f
)
