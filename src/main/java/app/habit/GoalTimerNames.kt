package app.habit

// Names GoalTimerFragment uses.

/** The goal timer's arguments: where it was opened from ("homepage", "detailpage"). */
data class GoalTimerArgs(val source: String?)
