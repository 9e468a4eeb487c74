package app.selection

/**
 * A chip group's selection callback: the chosen index picks the item of [items] that goes to
 * [onSelect] ([kind] tells the groups apart: 2 tags, 3 filters).
 */
class IndexedSelectCallback(
    private val items: List<*>,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onSelect(items[index])
    }
}
