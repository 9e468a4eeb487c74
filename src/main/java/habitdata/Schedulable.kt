package habitdata

/** Something that repeats on some days. */
interface Schedulable {
    /** Whether it falls on day index [day]. */
    fun isDueOn(day: Int): Boolean
}
