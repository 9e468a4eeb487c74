package keys

/** The key of the lazy row at an index: [selector] applied to that item ([kind]: the compiled lambda's case). */
class KeyedItems(private val kind: Int, private val selector: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
