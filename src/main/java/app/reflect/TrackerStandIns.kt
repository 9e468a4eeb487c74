package app.reflect

/**
 * A sink that carries flag bits ([put] sets one); DispatchLambda kind 17 flags a sink (4) before
 * it is recorded.
 */
open class BaseSink {
    @JvmField
    var flags: Int = 0

    fun put(flag: Int) {
        flags = flags or flag
    }
}

/** Records the values it is given, each once. */
class SetTracker {
    @JvmField
    val recorded: MutableSet<Any?> = LinkedHashSet()

    fun record(value: Any?) {
        recorded.add(value)
    }
}
