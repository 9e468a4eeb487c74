package app.shared

import V9.b

/**
 * Every property has a default, so a no-argument instance exists; priceList starts empty.
 */
data class GuideSubscribeDetails(
    @b("price_default_choice")
    val defaultChoice: Int = 0,
    @b("if_only_button")
    val isOnlyButton: Boolean = false,
    @b("price")
    val priceList: List<GuideSubscribePriceConfig> = emptyList()
)
