package life.enerjoy.alarm.feature.assets.db

/**
 * One row of `RedemptionRecord`: a resource redeemed for diamonds on redemptionDay, keyed by
 * resourceId and resourceType.
 */
data class ExchangeRecord(
    val resourceId: String,
    val resourceType: String,
    val redemptionDiamondCost: Int,
    val redemptionDay: Int,
    val version: Int,
    val assetType: String,
)
