/*
 * Converts between local clock times, epoch milliseconds and packed integer date and time forms,
 * working in the default time zone where a zone is needed. The functions are independent, except
 * that currentDayIndex reuses the shared mutable scratchDate field on each call.
 */
package app.time

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeUtils {

    @JvmStatic
    fun todayEpochMillis(time: LocalTime): Long {
        // Date and zone come from one now() snapshot, so 08:30 gives today's 08:30 local time as
        // epoch ms.
        val now = ZonedDateTime.now()
        val targetDateTime = LocalDateTime.of(now.toLocalDate(), time)
        val zonedTargetDateTime = targetDateTime.atZone(now.zone)
        return OffsetDateTime
            .ofInstant(zonedTargetDateTime.toInstant(), now.zone)
            .toInstant()
            .toEpochMilli()
    }

    @JvmStatic
    fun startOfDay(epochMillis: Long): Long {
        // Fields are cleared in the default zone, giving local midnight of the day containing
        // epochMillis.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = epochMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    @JvmStatic
    fun sameDayAt8am(first: Long, second: Long): Boolean {
        // Pinning both instants to 08:00 of their local day turns equality into a same-local-day
        // test; 01:00 and 23:00 on one day both map to that day's 08:00.
        val firstCal = Calendar.getInstance().apply {
            timeInMillis = first
            set(Calendar.HOUR_OF_DAY, 8)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val secondCal = Calendar.getInstance().apply {
            timeInMillis = second
            set(Calendar.HOUR_OF_DAY, 8)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return firstCal.timeInMillis == secondCal.timeInMillis
    }

    @JvmStatic
    fun toDateInt(date: LocalDate): Int {
        // Yields the digits YYYYMMDD as an Int, or 0 if the text fails to parse.
        return date.format(DateTimeFormatter.ofPattern("yyyyMMdd")).toIntOrNull() ?: 0
    }

    @JvmStatic
    fun toTimeInt(time: LocalTime): Int {
        // Packs as HHMMSS, e.g. 14:05:09 gives 140509.
        return time.hour * 10000 + time.minute * 100 + time.second
    }

    @JvmField
    val scratchDate = Date()

    // Number of whole days since the epoch, counted in the default time zone.
    @JvmStatic
    fun currentDayIndex(): Int {
        val nowMillis = System.currentTimeMillis()
        scratchDate.time = nowMillis

        scratchDate.time = System.currentTimeMillis()
        scratchDate.time = System.currentTimeMillis()

        val utc = TimeZone.getTimeZone("GMT")
        val utcOffset = utc.rawOffset + if (utc.inDaylightTime(scratchDate)) utc.dstSavings else 0

        val local = TimeZone.getDefault()
        val localOffset = local.rawOffset + if (local.inDaylightTime(scratchDate)) local.dstSavings else 0

        // Adding the local offset before dividing by 86,400,000 ms counts local days; at UTC+2,
        // 23:00 UTC becomes 01:00 and rolls the index to the next day.
        val dayIndex = ((scratchDate.time - utcOffset + localOffset) / 86_400_000L).toInt()
        return dayIndex
    }

}
