package lambdas

/** A list row's content ([kind] picks it). */
class ItemContentLambda(val kind: Int, val fragment: Any?, val scope: Any?, val actions: Any?, val items: List<*>)

/** The key of a list row: [keySource] applied to the row's item ([kind] picks the source). */
class ItemKeyLambda(val kind: Int, val keySource: Any?, val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (keySource as? (Any?) -> Any)?.invoke(items[index]) ?: index
}
