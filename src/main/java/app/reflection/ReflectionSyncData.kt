/*
 * Gson model of a synced reflection record, used in push, pull and action-reply lists.
 */
package app.reflection

import com.google.gson.annotations.SerializedName

/**
 * It matches ReflectionData plus updatedAt and deletedAt; deletedAt defaults to null, and the
 * other numbers default to 0.
 */
data class ReflectionSyncData(

    @SerializedName("record_id")
    val recordId: String? = null,

    @SerializedName("content_id")
    val contentId: String = "",

    @SerializedName("content")
    val content: String = "",

    @SerializedName("record_date")
    val recordDate: Int = 0,

    @SerializedName("record_time")
    val recordTime: Long = 0L,

    @SerializedName("updated_at")
    val updatedAt: Long = 0L,

    @SerializedName("deleted_at")
    val deletedAt: Long? = null,

    @SerializedName("version")
    val version: Int = 0,
)
