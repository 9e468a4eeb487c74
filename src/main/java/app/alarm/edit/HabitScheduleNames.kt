package app.alarm.edit

import java.time.LocalDate

/** The month calendar of the schedule editor for the month of [date]. */
fun HabitScheduleViewModel.calendarFor(date: LocalDate) = buildMonth(date)

/** Keeps only the first [limit] picked days of the repeat rule. */
fun HabitScheduleViewModel.trimSelection(limit: Int) {
    val days = unitFlowAlias.value.rule.days?.split(",")?.mapNotNull { it.toIntOrNull() } ?: return
    if (days.size > limit) updateDays(days.take(limit))
}
