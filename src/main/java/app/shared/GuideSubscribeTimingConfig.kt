package app.shared

import V9.b

/**
 * Defaults to closed with trigger time 0f and default nested page and style configs.
 */
data class GuideSubscribeTimingConfig(
    @b("if_open")
    val isOpen: Boolean = false,
    @b("trigger_page")
    val discountPageConfig: GuideSubscribeDiscountPageConfig = GuideSubscribeDiscountPageConfig(),
    @b("changed_iap_style")
    val changedConfig: GuideSubscribeConfig = GuideSubscribeConfig(),
    @b("trigger_time")
    val triggerTime: Float = 0f
)
