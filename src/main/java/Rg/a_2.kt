package Rg

import app.util3.DateUtils
import java.time.LocalDate

/** Day-index conversions under their R8 names. */
@Suppress("ClassName")
object a_2 {
    /** The date of a day index. */
    @JvmStatic
    fun e(dayIndex: Int): LocalDate = DateUtils.dayIndexToLocalDate(dayIndex)
}
