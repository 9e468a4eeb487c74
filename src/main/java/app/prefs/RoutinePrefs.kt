package app.prefs

import app.habit3.HabitRoutineRepository

/** The routine list's options, kept in the habit repository's settings. */
object RoutinePrefs {
    /** Done habits move to the bottom of the day's list. */
    var moveCompletedDown: Boolean
        get() = HabitRoutineRepository.completeDownSort
        set(value) { HabitRoutineRepository.completeDownSort = value }

    /** Weeks start on Monday (else Sunday). */
    var weekStartsOnMonday: Boolean
        get() = HabitRoutineRepository.weekStartOnMon
        set(value) { HabitRoutineRepository.weekStartOnMon = value }

    /** Habits are sorted automatically by time (else in the user's order). */
    var autoSort: Boolean
        get() = HabitRoutineRepository.sortByTime
        set(value) { HabitRoutineRepository.sortByTime = value }
}
