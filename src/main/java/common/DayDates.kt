package common

import app.util3.DateUtils
import java.util.Date

/** Dates of day indices. */
object DayDates {
    /** The date of the day [index], or null for an index below 0. */
    fun dateForIndex(index: Int): Date? = if (index < 0) null else DateUtils.dayIndexToDate(index)
}
