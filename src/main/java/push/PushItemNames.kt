package push

import app.push.PushRepeatRule
import app.push.PushSchedule
import app.push.ScheduledPushData
import java.time.LocalTime

/** A reminder firing at [time] on the days of [rule] (a push schedule whose window is that one time). */
fun ReminderTrigger(rule: PushRepeatRule, time: LocalTime): PushSchedule = PushSchedule(rule, time, time)

/** A push to schedule for [relatedId] of [type]. */
fun PushItem(schedule: PushSchedule, type: String, relatedId: String): ScheduledPushData = ScheduledPushData(schedule, relatedId, type)
