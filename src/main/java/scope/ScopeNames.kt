package scope

object ScopeDefaults {
    /** The empty result of a detached node. */
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
