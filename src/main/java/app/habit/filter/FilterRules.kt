package app.habit.filter

import life.enerjoy.alarm.schedule.db.RoomHabit

/** Completion filter: every habit. */
object AnytimeCompletionRule : CompletionRule()

/** Completion filter: habits done once. */
object DoItOnceCompletionRule : CompletionRule()

/** Completion filter: habits that repeat. */
object RepeatingCompletionRule : CompletionRule()

/** Tracking filter: every habit. */
object UnconditionalRule : ToggleHabitRule()

/** Tracking filter: expired habits. */
object TrackedRule : ToggleHabitRule()

/** Tracking filter: habits not yet expired. */
object UntrackedRule : ToggleHabitRule()

/** Repeat filter: every habit. */
object AlwaysRule : RepeatingHabitRule()

/** Repeat filter: habits scheduled today. */
object WeekdayRule : RepeatingHabitRule()

/** Repeat filter: habits whose next day falls within a week. */
object WeeklyDeadlineRule : RepeatingHabitRule()

/** Repeat filter: habits whose next day falls within a month. */
object MonthlyDeadlineRule : RepeatingHabitRule()

// Names the rule classes use on a habit and its schedule.

/** The habit's repeat unit (once, daily, weekly, monthly). */
val alarm.schedule.repeat.RepeatConfig.type get() = getRepeatUnit()

/** The schedule itself, as the rules reach it through `progress.repeatRule`. */
val alarm.schedule.repeat.Recurrence.repeatRule: alarm.schedule.repeat.Recurrence get() = this

/** Whether [date] is one of the scheduled days. */
operator fun alarm.schedule.repeat.Recurrence.contains(date: java.time.LocalDate): Boolean = matches(date)

/** The next scheduled day on or after [date], or null. */
fun alarm.schedule.repeat.Recurrence.toLocalDate(date: java.time.LocalDate): java.time.LocalDate? = nextOccurrence(date)

/** The date of day index [dayIndex]. */
fun app.util3.DateUtils.toLocalDate(dayIndex: Int): java.time.LocalDate = dayIndexToLocalDate(dayIndex)
