/*
 * Describes one weekday entry: its day, its DayStatus and whether it is today. labelRes maps each
 * of the seven DayOfWeek values to its own day-name string resource.
 */
package app.streak

import life.enerjoy.alarm.R

import java.time.DayOfWeek

data class MemeWidgetFlame(
    val weekDay: DayOfWeek,
    val status: DayStatus,
    val isToday: Boolean,
) {
    val labelRes: Int
        get() = when (weekDay) {
            DayOfWeek.MONDAY -> R.string.day_of_week_mon
            DayOfWeek.TUESDAY -> R.string.day_of_week_tue
            DayOfWeek.WEDNESDAY -> R.string.day_of_week_wed
            DayOfWeek.THURSDAY -> R.string.day_of_week_thu
            DayOfWeek.FRIDAY -> R.string.day_of_week_fri
            DayOfWeek.SATURDAY -> R.string.day_of_week_sat
            DayOfWeek.SUNDAY -> R.string.day_of_week_sun
        }
}
