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
    @V9.b("habit")
    val habit: Habit,
    /**
     * habit record changes
     */
    @V9.b("habit_record")
    val habitRecord: HabitRecord,
) {
    /**
     * Habits, unlike records, are deleted by id alone.
     */
    data class Habit(
        @V9.b("create")
        val create: List<TaskModels.HabitItem>,
        @V9.b("delete")
        val delete: List<Long>
    )

    data class HabitRecord(
        @V9.b("create")
        val create: List<HabitRecordItem>,
        @V9.b("delete")
        val delete: List<HabitRecordID>
    )

    /**
     * A record is identified by habit id plus day, so each delete names both.
     */
    data class HabitRecordID(
        @V9.b("habit_id")
        val habitId: Long,
        @V9.b("day")
        val day: Int,
    )
}
