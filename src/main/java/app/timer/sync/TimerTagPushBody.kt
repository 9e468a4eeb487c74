/*
 * Request body for a focus-tag push. Each tag goes under the JSON key value, with its add_time and
 * version.
 */
package app.timer.sync

import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so callers must build the full list.
 */
data class TimerTagPushBody(
    @SerializedName("focus_tag_list")
    val focusTagList: ArrayList<FocusTag>,
) {
    data class FocusTag(
        @SerializedName("value")
        val tag: String,

        @SerializedName("add_time")
        val addTime: Long,

        @SerializedName("version")
        val version: Int,
    )
}
