/*
 * Gson-mapped request body that sends habit and habit record changes together, each group split
 * into items to create and keys to delete.
 */
package app.habit2

import app.habit2.RecordEditRequestBody as HabitRecordItem

/**
 * The request body for pushing anonymity data
 *
 */
data class AnonymityPushRequestBody(
    /**
     * habit changes
     */
    @com.google.gson.annotations.SerializedName("habit")
    val habit: Habit,
    /**
     * habit record changes
     */
    @com.google.gson.annotations.SerializedName("habit_record")
    val habitRecord: HabitRecord,
) {
    /**
     * New habits go as full TaskModels.HabitItem objects, while deletions carry only habit ids.
     */
    data class Habit(
        @com.google.gson.annotations.SerializedName("create")
        val create: List<TaskModels.HabitItem>,
        @com.google.gson.annotations.SerializedName("delete")
        val delete: List<Long>
    )

    data class HabitRecord(
        @com.google.gson.annotations.SerializedName("create")
        val create: List<HabitRecordItem>,
        @com.google.gson.annotations.SerializedName("delete")
        val delete: List<HabitRecordID>
    )

    /**
     * A record to delete is named by its habit id and day together, with no separate record id.
     */
    data class HabitRecordID(
        @com.google.gson.annotations.SerializedName("habit_id")
        val habitId: Long,
        @com.google.gson.annotations.SerializedName("day")
        val day: Int,
    )
}
