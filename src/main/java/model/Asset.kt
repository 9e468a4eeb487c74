package model

import V9.b

/**
 * Every field has a default, so an Asset can be built empty; deletedAt stays null unless set.
 */
data class Asset(
    @field:b("history_id")
    val historyId: String = "",
    @field:b("asset_type")
    val assetType: String = "",
    @field:b("activity_name")
    val activityName: String = "",
    @field:b("value")
    val value: Int = 0,
    @field:b("deleted_at")
    val deletedAt: Long? = null,
    @field:b("version")
    val version: Int = 0,
)
