package alarm.habit.edit

/** The habit whose row gets the gap padding (gapItemKey). */
val HomeSelection.gapHabitId: Long? get() = gapItemKey
