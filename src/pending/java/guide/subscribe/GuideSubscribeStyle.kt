/*
 * Groups four style choices: close button, top area, price and price change.
 */
package guide.subscribe

data class GuideSubscribeStyle(
    val closeButtonStyle: CloseButtonStyle,
    val topStyle: TopStyle,
    val priceStyle: PriceStyle,
    val priceChangeStyle: PriceChangeStyle
)
