/*
 * Converts between Date, Calendar, java.time values and two integer forms: a day index that counts
 * days since 1970-01-01, and a yyyyMMdd integer. toDayIndex shifts epoch time by the default
 * zone's offset before dividing. dayIndexToYmd and ymdToDayIndex work only in GMT, so a local day
 * index maps to the matching local calendar date. Text formatting goes through
 * LocaleUtils.getSupportedLocale. sharedDate is a single mutable Date that dayIndexToDate and
 * getTodayIndex overwrite on each call.
 */
package app.util3

import android.content.Context
import android.provider.Settings
import app.util3.LocaleUtils
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

object DateUtils {
    /**
     * Scratch Date whose time is reset on every use.
     */
    private val sharedDate: Date = Date()

    /**
     * The Calendar takes Locale.CHINA for its week conventions and uses the device's default time
     * zone.
     */
    fun toChinaCalendar(date: Date?): Calendar {
        val cn = Calendar.getInstance(Locale.CHINA)
        cn.time = date
        return cn
    }

    /**
     * Get the number of local days since Jan 1, 1970 for a date.
     * @param date a date
     * @return the number of days since Jan 1, 1970 for this date
     */
    fun toDayIndex(date: Date): Int {
        // GMT's offset is 0, so this adds the local offset, DST included, to UTC millis. For
        // example, 23:30 UTC on day 100 in UTC+8 becomes 07:30 local, which is day 101.
        val utcOffset = TimeZone.getTimeZone("GMT").getTotalOffset(date)
        val localOffset = TimeZone.getDefault().getTotalOffset(date)
        return ((date.time - utcOffset + localOffset) / 86400000L).toInt()
    }

    /**
     * Get the Date at 08:00 local time of a dayIndex.
     * @param dayIndex the number of days since Jan 1, 1970
     * @return the Date for this dayIndex
     */
    fun dayIndexToDate(dayIndex: Int): Date {
        // The offset is read for the current moment, not for the target day. Day 0 in UTC+8 gives
        // 0 + 8h - 8h = 0 ms, which is 08:00 local on 1970-01-01.
        val t = TimeZone.getDefault()
        val now = System.currentTimeMillis()
        sharedDate.time = now
        val localOffset = t.getTotalOffset(sharedDate)
        return Date(dayIndex * 86400000L + 28800000L - localOffset)
    }

/**
     * Get the date as an int like 20201231 from a dayIndex.
     */
    fun dayIndexToYmd(dayIndex: Int): Int {
        // Treats the index as a GMT day, so 0 gives 19700101 and 18627 gives 20201231.
        val date = Date(dayIndex * 86400000L)
        val tz = TimeZone.getTimeZone("GMT")
        val result = date.toDateInt(tz)
        return result
    }

    fun dayIndexToLocalDate(dayIndex: Int): LocalDate {
        val day = LocalDate.of(1970, 1, 1).plusDays(dayIndex.toLong())
        return day
    }

    /**
     * 20201231 splits into year 2020, zero-based month 11 and day 31, and the GMT millis are then
     * divided by the length of a day.
     */
    fun ymdToDayIndex(ymdInt: Int): Int {
        val tz = TimeZone.getTimeZone("GMT")
        val year = ymdInt / 10000
        val month = (ymdInt % 10000) / 100 - 1
        val day = ymdInt % 100
        val cal = Calendar.getInstance()
        cal.timeZone = tz
        // This calls set(year, month, day), which keeps the current hour, minute, second and
        // millisecond. They add less than a day, so the division still lands on the same day.
        cal[year, month] = day
        return (cal.time.time / 86400000L).toInt()
    }

    fun offsetToDayOfWeek(offsetFromSunday: Int): DayOfWeek {
        // Offset 0 means Sunday. SUNDAY.ordinal is 6, so 0 gives (6 % 7) + 1 = 7 = SUNDAY and 1
        // gives 1 = MONDAY.
        return DayOfWeek.of(((DayOfWeek.SUNDAY.ordinal + offsetFromSunday) % 7) + 1)
    }

    fun formatMonthDayYear(date: Date?): String {
        val format = SimpleDateFormat("MMMM d, yyyy", LocaleUtils.getSupportedLocale())
        return format.format(date)
    }

    fun formatDate(pattern: String?, date: Date): String {
        val format = SimpleDateFormat(pattern, LocaleUtils.getSupportedLocale())
        return format.format(date)
    }

    fun LocalDate.format(pattern: String): String {
        val formatter = DateTimeFormatter.ofPattern(pattern, LocaleUtils.getSupportedLocale())
        // The member format(DateTimeFormatter) takes precedence over this extension, so this call
        // does not recurse.
        return format(formatter) ?: ""
    }

    fun LocalTime.format(context: Context): String {
        val as24h = is24HourFormat(context)
        // The 12-hour pattern pads the hour with a zero, for example 07:05 PM.
        val pattern = if (as24h) "HH:mm" else "hh:mm a"
        val formatter = DateTimeFormatter.ofPattern(pattern)
            .withLocale(LocaleUtils.getSupportedLocale())
        return this.format(formatter)
    }

    fun getMondayBasedWeekday(dayIndex: Int): Int {
        val day = dayIndexToDate(dayIndex)
        val calendar = Calendar.getInstance()
        calendar.time = day
        val sundayBased = calendar[DAY_OF_WEEK]
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 2 makes Monday 0, and
        // Sunday (1 - 2 < 0) wraps to 6.
        return max(if (sundayBased - 2 < 0) sundayBased + 5 else sundayBased - 2, 0)
    }

    fun dateOfMonthAt8(dayOfMonth: Int, date: Date?): Date {
        val cn = toChinaCalendar(date)
        // dayOfMonth counts from zero, so 0 sets the 1st. Out-of-range values roll into the next
        // month, and minutes and seconds keep the input's values.
        cn[DAY_OF_MONTH] = dayOfMonth + 1
        cn[HOUR_OF_DAY] = 8
        return cn.time
    }

    fun Date.toDateInt(fromTimeZone: TimeZone): Int {
        val calendar = Calendar.getInstance().apply {
            time = this@toDateInt
            // Setting the zone after the time keeps the instant and reads the fields in
            // fromTimeZone. Calendar months start at 0, so 31 Dec 2020 gives 2020*10000 + 12*100 +
            // 31 = 20201231.
            timeZone = fromTimeZone
        }
        return calendar[YEAR] * 10000 + (calendar[MONTH] + 1) * 100 + calendar[DAY_OF_MONTH]
    }

    /**
     * Returns the hour text and a suffix. In 24-hour mode 7 gives ("07", ""). Otherwise 0 gives
     * ("12", amText) and 13 gives ("1", pmText).
     */
    fun toHourDisplay(hour: Int, amText: String, pmText: String, is24h: Boolean): Pair<String, String> {
        if (is24h) {
            return String.format("%02d", hour) to ""
        }
        val isAm = hour < 12
        val hour = when (hour) {
            0, 12 -> 12
            else -> hour % 12
        }
        return hour.toString() to (if (isAm) amText else pmText)
    }

    fun hourMinuteToTime(hour: Int, minute: Int, isPm: Boolean): LocalTime {
        var h = hour

        // 12 AM becomes 0, 12 PM becomes 12 and 7 PM becomes 19. The loops below fold any result
        // outside 0..23 by steps of 12.
        if (h == 12) {
            h = 0
        }
        if (isPm) {
            h += 12
        }
        while (h > 23) {
            h -= 12
        }
        while (h < 0) {
            h += 12
        }
        return LocalTime.of(min(23, h), minute)
    }

    fun Date.msSinceMidnight(): Long {
        val utcOffset = TimeZone.getTimeZone("GMT").getTotalOffset(this)
        val localOffset = TimeZone.getDefault().getTotalOffset(this)
        // Gives milliseconds since local midnight. For example, 18:30 in UTC+8 is 10:30 UTC, and
        // adding 8 hours gives 66600000.
        return (this.time - utcOffset + localOffset) % 86400000L
    }

    fun TimeZone.getTotalOffset(date: Date): Int =
        rawOffset + (if (inDaylightTime(date)) dstSavings else 0)

    fun is24HourFormat(context: Context): Boolean {
        val strTimeFormat = Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)
        // A null or any other stored value counts as 12-hour.
        return strTimeFormat == "24"
    }

    /**
     * Moves both instants to 08:00 on their local calendar day and compares them. The result is
     * true exactly when both fall on the same default-zone date.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(time1)
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val c1Time: Long = calendar.getTimeInMillis()

        calendar.setTimeInMillis(time2)
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val c2Time: Long = calendar.getTimeInMillis()

        return c1Time == c2Time
    }


    fun LocalDate.toDayIndex(): Int {
        val epoch = LocalDate.of(1970, 1, 1)
        // Matches dayIndexToLocalDate, and dates before 1970 give negative values.
        return epoch.until(this, ChronoUnit.DAYS).toInt()
    }

    fun LocalDate.toInt(): Int {
        val str = format(DateTimeFormatter.ofPattern("yyyyMMdd"))
        // 2020-12-31 formats as "20201231"; 0 is returned when the text does not parse as an Int.
        return str?.toIntOrNull() ?: 0
    }

    /**
     * The day of month is dropped first, so Jan 31 to Feb 1 gives 1 and Jan 1 to Jan 31 gives 0.
     */
    fun monthsBetween(start: LocalDate, end: LocalDate): Int {
        val startMonth = start.withDayOfMonth(1)
        val endMonth = end.withDayOfMonth(1)
        val period = Period.between(startMonth, endMonth)
        return period.years * 12 + period.months
    }


    fun weeksBetween(date1: LocalDate, date2: LocalDate): Int {
        // Both dates move back to the Sunday that starts their week. A Saturday and the following
        // Sunday give 1, while Sunday to Saturday of the same week gives 0.
        val week = WeekFields.of(DayOfWeek.SUNDAY, 1)
        val startWeekStart = date1.with(week.dayOfWeek(), 1)
        val endWeekStart = date2.with(week.dayOfWeek(), 1)
        return ChronoUnit.WEEKS.between(startWeekStart, endWeekStart).toInt()
    }

    /**
     * Today's index in the default zone, computed through the shared Date.
     */
    fun getTodayIndex(): Int {
        val now = System.currentTimeMillis()
        sharedDate.setTime(now);
        return DateUtils.toDayIndex(sharedDate)
    }

}
