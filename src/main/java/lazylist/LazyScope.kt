package lazylist

/** A lazy list being filled, as the compiled list contents add to it. */
interface LazyScope {
    fun item(key: Any?, contentType: Any?, content: Any)
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any)

    companion object {
        /** item(key, content) in its compiled default-argument form ([mask]: the defaulted arguments). */
        @Suppress("UNUSED_PARAMETER")
        fun item(scope: LazyScope, key: Any?, content: Any, mask: Int) = scope.item(key, null, content)
    }
}
