package app.schedule

import life.enerjoy.alarm.R

/** One row of the repeat/reminder sheet (app.alarm.edit.RepeatFragment): a repeat choice or a reminder choice. */
sealed interface ScheduleOption

/** The sheet's repeat choices, in the order the sheet lists them. */
enum class RepeatType(val labelRes: Int) {
    NoRepeat(R.string.edit_once),
    Daily(R.string.daily),
    Weekly(R.string.repeat_weekly),
    Monthly(R.string.repeat_monthly),
    /** Saturday and Sunday. */
    Weekend(R.string.repeat_weekends),
    /** The custom repeat step (interval, days, end date). */
    Custom(R.string.option_custom),
}

data class RepeatOption(val type: RepeatType) : ScheduleOption

sealed interface ReminderOption : ScheduleOption

object NoReminder : ReminderOption

/** A reminder [minutes] before the task's start time. */
enum class BeforeStartOffset(val minutes: Int, val labelRes: Int) {
    AtStart(0, R.string.reminder_at_start),
    Before5(5, R.string.reminder_before_5),
    Before15(15, R.string.reminder_before_15),
    Before30(30, R.string.reminder_before_30),
    Before60(60, R.string.reminder_before_60),
}

data class BeforeStartReminder(val offset: BeforeStartOffset) : ReminderOption

/** A reminder at a preset full hour of the day (a task without a start time). */
data class AtHourReminder(val hour: changes.ReminderPreset) : ReminderOption

/** The custom reminder step (any time). */
object CustomReminder : ReminderOption
