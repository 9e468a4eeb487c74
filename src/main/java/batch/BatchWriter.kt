package batch

/**
 * Where a lazy list schedules the prefetch of nested items (Compose's nested prefetch scope, as
 * a library-copy branch of DbQueryFunction, type 5, names it): [size] is how many items to
 * prefetch (-1: unspecified) and [write] schedules one index.
 */
interface BatchWriter {
    val size: Int

    fun write(index: Int)
}
