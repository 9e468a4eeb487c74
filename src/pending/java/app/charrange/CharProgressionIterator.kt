/*
 * Yields chars from first toward last, adding step to the stored code after each one. It stops
 * after returning the one equal to last's code, and starts empty when step's sign points away from
 * last.
 */
package app.charrange

import java.util.NoSuchElementException

/** An iterator over a progression of values of type `Char`. */
internal class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement: Int = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Returning the final element clears hasNext, so a further call finds next unchanged and
        // throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
