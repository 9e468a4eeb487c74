package app.format

/** Number formatting for dates shown in event names. */
object Formatters {
    /** [value] with at least two digits, zero-padded ("07"). */
    fun twoDigits(value: Int): String = "%02d".format(value)
}
