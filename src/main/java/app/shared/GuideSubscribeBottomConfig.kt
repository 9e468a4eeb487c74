package app.shared

import V9.b

/**
 * Every property has a default, giving Left_Right and Three_Price with empty details.
 */
data class GuideSubscribeBottomConfig(
    @b("type")
    val styleType: String = "Left_Right",
    @b("sub_type")
    val priceType: String = "Three_Price",
    @b("details")
    val details: GuideSubscribeDetails = GuideSubscribeDetails(),
)
