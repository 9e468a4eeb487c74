package appcontent

/** Extra entries shown at the end of the settings list. */
object ExtraRegistry {
    @JvmField
    val items: MutableList<Any?> = ArrayList()
}

/** A section's content of a list ([kind] picks it), captures [first]. */
class IndexedContentLambda(val first: Any?, val kind: Int)

/** Whether a scroll animation stops at the scrolled total. */
fun interface ScrollPredicate {
    fun invoke(total: Float): Any
}

/** A section of a list: the challenge detail section (kind 10) or the reminder list's header. */
class SectionLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) {
    constructor(items: List<*>, fragment: Any?, onClick: Function1<*, *>?, state: Any?) : this(items, fragment, onClick, state, 0)
}
