/*
 * Gson model of a focus-tag push reply. Its data lists rejected tags, version entries and the
 * resulting tags, each empty when absent.
 */
package app.timer.sync

import com.google.gson.annotations.SerializedName

data class TimerTagPushResponse(
    @SerializedName("data")
    val data: Data = Data(),
) {
    data class Data(
        @SerializedName("err_focus_tag")
        val errFocusTag: List<Any> = listOf(),

        @SerializedName("version")
        val version: List<Version> = listOf(),

        @SerializedName("focus_tag_list")
        val focusTagList: List<FocusTag> = listOf(),
    )
    
    /**
     * Reports a version for a tag string under value, the same key the push body uses for its tag.
     */
    data class Version(
        @SerializedName("value")
        var tag: String,

        @SerializedName("version")
        var version: Int,
    )
}
