package app.push

import java.time.LocalTime

/** The daily window and repeat rule of a scheduled push. */
data class PushSchedule(
    val rule: PushRepeatRule,
    val startTime: LocalTime,
    val endTime: LocalTime,
)

/** A push to schedule for relatedId (a habit or other item) of the given type. */
data class ScheduledPushData(
    val schedule: PushSchedule,
    val relatedId: String,
    val type: String,
)
