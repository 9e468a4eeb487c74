/*
 * Gson model of one reflection record, and the element type of ReflectionActionPushData's list.
 */
package app.reflection

import com.google.gson.annotations.SerializedName

/**
 * recordId alone may be null; the other fields default to empty strings or zero.
 */
data class ReflectionData(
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

    @SerializedName("version")
    val version: Int = 0,
)
