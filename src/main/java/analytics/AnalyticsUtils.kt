package analytics

/**
 * Small helpers the compiled (Java) call sites name AnalyticsUtils: an analytics event of a click
 * and the toString concatenations of data classes.
 */
object AnalyticsUtils {

    /**
     * Logs [event] to the analytics SDK (AnalyticsHelper). The other strings are the parameter
     * checks of the compiled call for the tracker event that the caller logs next; they log nothing.
     */
    @JvmStatic
    fun logEvent(event: String, name: String, nameParam: String, name2: String, nameParam2: String) {
        AnalyticsHelper.logEvent(event)
    }

    /** prefix + first + middle + second + suffix, e.g. "Item(step=1, title=2)". */
    @JvmStatic
    fun buildString(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix
}
