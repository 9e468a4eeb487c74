package predicates

/** Stand-in for a library predicate over observed entries (only a library-copy branch of app.animation4.ActionDispatcher uses it): matches entries that are gone (null). */
class EntryFilter(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean = entry == null
}
