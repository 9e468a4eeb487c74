@file:Suppress("ClassName")

package R

/** The title bars' default title visibility by first visible index (kinds 28, 29): the title always shows. */
class h_2(private val kind: Int) : (Int) -> Boolean {
    override fun invoke(firstVisibleIndex: Int): Boolean = true
}
