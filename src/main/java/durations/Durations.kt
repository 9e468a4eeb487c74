package durations

/** Durations held as milliseconds. */
object Durations {
    fun compare(a: Long, b: Long): Int = a.compareTo(b)
    fun toMillis(d: Long): Long = d
}
