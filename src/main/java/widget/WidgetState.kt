package widget

import app.ui2.WidgetHabitData

/** What a habit widget shows: its [habits] and how many of them are done ([doneCount]). */
data class WidgetState(val habits: List<WidgetHabitData>, val doneCount: Int)
