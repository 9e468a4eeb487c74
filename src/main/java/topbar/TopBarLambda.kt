package topbar

/** The title bars' title visibility by first visible index (kinds 28, 29: the default; kind 3: the account settings bar): the title always shows. */
class TopBarLambda(private val kind: Int) : (Int) -> Boolean {
    override fun invoke(firstVisibleIndex: Int): Boolean = true
}
