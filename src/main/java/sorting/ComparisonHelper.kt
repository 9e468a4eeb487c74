package sorting

/** Null-safe comparison of two comparable values (kotlin.comparisons.compareValues): null sorts first. */
object ComparisonHelper {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
