package life.enerjoy.alarm.feature.assets.db

/**
 * One row of `CurrencyRecord`: a change of an asset (for example diamonds) by value, keyed by
 * assetId and assetType. The constructor takes value and version first.
 */
data class CurrencyRecord(
    val value: Int,
    val version: Int,
    val assetId: String,
    val assetType: String,
    val activityName: String,
)
