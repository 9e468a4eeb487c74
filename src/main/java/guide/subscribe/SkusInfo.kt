/*
 * Bundles eight SkuItemInfo values, one per named slot, into one immutable value; nothing here
 * checks that selectedSkuItemInfo matches any other slot.
 */
package guide.subscribe

data class SkusInfo(
    val selectedSkuItemInfo: guide.subscribe.SkuItemInfo,
    val monthSkuItemInfo: guide.subscribe.SkuItemInfo,
    val quarterSkuItemInfo: guide.subscribe.SkuItemInfo,
    val yearSkuItemInfo: guide.subscribe.SkuItemInfo,
    val discountSkuItemInfo: guide.subscribe.SkuItemInfo,
    val originalYearSkuItemInfo: guide.subscribe.SkuItemInfo,
    val influencerDiscountInfo: guide.subscribe.SkuItemInfo,
    val influencerYearInfo: guide.subscribe.SkuItemInfo
)
