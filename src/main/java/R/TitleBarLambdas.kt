@file:Suppress("ClassName")

package R

/** The title bars' title visibility by first visible index (kinds 28, 29: the default; as topbar.TopBarLambda kind 3: the account settings bar): the title always shows. */
class h_2(private val kind: Int) : (Int) -> Boolean {
    override fun invoke(firstVisibleIndex: Int): Boolean = true
}
