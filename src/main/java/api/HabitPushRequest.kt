package api

import app.habit2.RecordEditRequestBody
import app.habit2.TaskModels
import com.google.gson.annotations.SerializedName

/**
 * The body of POST api/habit/push (ServerApi.submitRequest): the habits and the habit records
 * that changed locally. (The nested names are the ones the sync code uses: Badges holds the
 * habits, Records the records.)
 */
data class HabitPushRequest(
    @SerializedName("habit") val badges: Badges,
    @SerializedName("habit_record") val records: Records,
) {
    /** Habits to create or update, and the ids of deleted habits. */
    data class Badges(
        @SerializedName("create") val create: List<TaskModels.HabitItem>,
        @SerializedName("delete") val delete: List<Long>,
    )

    /** Records to create or update, and the (habit, day) keys of deleted records. */
    data class Records(
        @SerializedName("create") val create: List<RecordEditRequestBody>,
        @SerializedName("delete") val delete: List<RecordTagInfoDeleted>,
    )

    data class RecordTagInfoDeleted(
        @SerializedName("habit_id") val habitId: Long,
        @SerializedName("day") val day: Int,
    )
}
