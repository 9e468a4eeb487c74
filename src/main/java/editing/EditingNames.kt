package editing

import life.enerjoy.alarm.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The editor's reminder edit record (changes.ReminderChange). */
typealias ReminderChange = app.habit.task.ReminderTask

/** The first visible row of the editor's list and whether it sits exactly at its top. */
data class ScrollAnchor(val index: Int, val atTop: Boolean)

/** The quick picks under a one-time date calendar. */
enum class DateShortcut(val labelRes: Int) {
    Today(R.string.today), Tomorrow(R.string.p07_tomorrow), NextMonday(R.string.p07_next_monday);

    fun date(today: LocalDate = LocalDate.now()): LocalDate = when (this) {
        Today -> today
        Tomorrow -> today.plusDays(1)
        NextMonday -> today.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
    }

    fun matches(day: LocalDate): Boolean = day == date()
}
