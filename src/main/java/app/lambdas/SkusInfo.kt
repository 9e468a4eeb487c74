package app.lambdas

import java.util.ArrayList

/**
 * SKU 汇总信息：价格区的 SKU 列表以及取消/等待时机使用的 SKU
 */
data class SkusInfo(
    /**
     * 价格区展示的 SKU 列表
     */
    val priceSkus: ArrayList<SkuInfoWrapper>,
    /**
     * 取消时机使用的 SKU
     */
    val cancelTimingSku: SkuInfoWrapper,
    /**
     * 等待时机使用的 SKU
     */
    val waitingTimingSku: SkuInfoWrapper
)
