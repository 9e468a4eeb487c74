package app.lambdas

import guide.subscribe.SkuItemInfo

/**
 * SKU 信息包装类，包含主商品规格与订阅商品规格
 */
data class SkuInfoWrapper(
    /**
     * 主商品规格
     */
    @JvmField val skuInfo: SkuItemInfo,
    /**
     * 订阅商品规格
     */
    val subSkuInfo: SkuItemInfo
)
