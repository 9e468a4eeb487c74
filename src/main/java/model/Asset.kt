/*
 * Gson maps the snake_case JSON keys onto these properties; each has a default, so an absent key
 * keeps it, and deletedAt is null when missing.
 */
package model

import com.google.gson.annotations.SerializedName

data class Asset(
    @field:SerializedName("history_id")
    val historyId: String = "",
    @field:SerializedName("asset_type")
    val assetType: String = "",
    @field:SerializedName("activity_name")
    val activityName: String = "",
    @field:SerializedName("value")
    val value: Int = 0,
    @field:SerializedName("deleted_at")
    val deletedAt: Long? = null,
    @field:SerializedName("version")
    val version: Int = 0,
)
