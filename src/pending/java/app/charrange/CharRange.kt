package app.charrange

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    /**
     * All empty ranges are equal and hash to -1 whatever their bounds, so 'b'..'a' equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
            other is CharRange && (isEmpty() && other.isEmpty() ||
                    start == other.start && end == other.end)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * start.code + end.code)

    fun isEmpty(): Boolean = start > end

    override fun toString(): String = "$start..$end"

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
