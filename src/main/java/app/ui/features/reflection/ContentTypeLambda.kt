package app.ui.features.reflection

/**
 * Content type of the item at an index of a list drawn with LazyListScope.items(count): the lowered
 * form of items(list) without a contentType, which reads the item and gives every item the type
 * null. [kind] tells the lists apart.
 */
class ContentTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
