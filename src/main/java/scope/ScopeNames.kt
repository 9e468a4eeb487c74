package scope

/** Something closed when its scope ends. */
typealias ScopeHandle = AutoCloseable

object ScopeDefaults {
    /** The empty result of a detached node. */
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
