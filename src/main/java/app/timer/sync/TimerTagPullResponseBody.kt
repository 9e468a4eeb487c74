/*
 * Gson model of a focus-tag pull reply, with data holding last_count and the tag list. Both
 * default to empty when absent.
 */
package app.timer.sync

import com.google.gson.annotations.SerializedName

data class TimerTagPullResponseBody(
    @SerializedName("data")
    val data: Data = Data(),
) {
    data class Data(
        @SerializedName("last_count")
        val lastCount: Int = 0,

        @SerializedName("focus_tag_list")
        val focusTagList: List<FocusTag> = listOf(),
    )
}
