package editing

import app.res.AppStrings
import life.enerjoy.alarm.R

/** The unit a habit repeats by, with the largest interval its picker offers and its names. */
enum class RepeatUnit(val maxInterval: Int, private val singularRes: Int, private val pluralRes: Int) {
    Day(30, R.string.repeat_unit_day, R.string.repeat_unit_days),
    Week(52, R.string.repeat_unit_week, R.string.weeks),
    Month(12, R.string.repeat_unit_month, R.string.months);

    val singular: String get() = AppStrings.get(singularRes)
    val plural: String get() = AppStrings.get(pluralRes)
}
