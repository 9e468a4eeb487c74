/*
 * Returns items[index] as a non-null LocalDate for tag 1, the tag the secondary constructor sets,
 * and null for any other tag; every tag reads the list, so an out-of-range index throws.
 */
package app.ui.callbacks

import java.time.LocalDate

class IndexSelector(val tag: Int, val items: ArrayList<Any?>) : (Int) -> Any? {
    constructor(owner: Any?, items: ArrayList<Any?>) : this(1, items)

    override fun invoke(index: Int): Any? {
        return when (tag) {
            0 -> { items[index]; null }
            1 -> (items[index] as LocalDate?)!!
            2 -> { items[index]; null }
            3 -> { items[index]; null }
            4 -> { items[index]; null }
            5 -> { items[index]; null }
            6 -> { items[index]; null }
            else -> { items[index]; null }
        }
    }
}
