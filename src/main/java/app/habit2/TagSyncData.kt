/*
 * Gson-mapped tag sync payload: a last_count integer plus HabitTag items taken from
 * TagResponseBody.Data, with empty defaults throughout.
 */
package app.habit2

import com.google.gson.annotations.SerializedName
import app.habit2.TagResponseBody

data class TagSyncData(
    @SerializedName("data")
    val data: Data = Data(),
) {
    data class Data(
        @SerializedName("last_count")
        val lastCount: Int = 0,
        @SerializedName("habit_tag_list")
        val habitTagList: List<TagResponseBody.Data.HabitTag> = emptyList()
    )
}
