package weekday

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * Weekday helpers for week rows and repeat texts: the position of a day in a week that starts on
 * Monday or on Sunday, and the day's short display name.
 */
object DayIndexHelper {

    /** Short weekday name in the default locale, e.g. "Mon". */
    @JvmStatic
    fun weekdayName(day: DayOfWeek): String =
        day.getDisplayName(TextStyle.SHORT, Locale.getDefault())

    /**
     * Position 0..6 of day in the week: Monday is 0 when the week starts on Monday, Sunday is 0
     * otherwise.
     */
    @JvmStatic
    fun indexOf(day: DayOfWeek, useMonday: Boolean): Int =
        if (useMonday) day.value - 1 else day.value % 7

    /** Same as indexOf, for callers that sort days by the user's first day of the week. */
    @JvmStatic
    fun dayIndex(day: DayOfWeek, weekStartOnMon: Boolean): Int = indexOf(day, weekStartOnMon)
}
