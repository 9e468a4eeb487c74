package counting

/** How a count setting is entered and stored. */
interface CountMode {
    /** The value stored for [count] entered in this mode. */
    fun toStoredValue(count: Int): Int
}

/** Counting in batches: stored as entered. */
object BatchMode : CountMode {
    override fun toStoredValue(count: Int): Int = count
}
