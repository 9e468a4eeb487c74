package app.billing

/** A purchasable subscription option as the paywall sheets pass it around. */
typealias Sku = guide.subscribe.SkuItemInfo
