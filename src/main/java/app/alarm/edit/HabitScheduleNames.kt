package app.alarm.edit

/** Keeps only the first [limit] picked days of the repeat rule. */
fun HabitScheduleViewModel.trimSelection(limit: Int) {
    val days = unitFlowAlias.value.rule.days?.split(",")?.mapNotNull { it.toIntOrNull() } ?: return
    if (days.size > limit) updateDays(days.take(limit))
}
