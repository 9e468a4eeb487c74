package Rg

import app.util3.DateUtils
import java.time.LocalDate
import android.content.Context
import android.text.format.DateFormat

/** Day-index conversions under their R8 names. */
@Suppress("ClassName")
object a_2 {
    /** The date of a day index. */
    @JvmStatic
    fun e(dayIndex: Int): LocalDate = DateUtils.dayIndexToLocalDate(dayIndex)

    /** Whether the device shows times in the 24-hour format. */
    @JvmStatic
    fun s(context: Context): Boolean = DateFormat.is24HourFormat(context)
}
