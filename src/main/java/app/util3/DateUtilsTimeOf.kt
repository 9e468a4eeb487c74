package app.util3

import java.time.LocalTime

/** [DateUtils.hourMinuteToTime] under the name some callers use: a 12-hour clock time to a LocalTime. */
fun DateUtils.timeOf(hour: Int, minute: Int, isPm: Boolean): LocalTime = hourMinuteToTime(hour, minute, isPm)
