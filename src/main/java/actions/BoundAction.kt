package actions

/** A click handler ([kind] 11, as compiled) that hands [value] to [action]. */
class BoundAction(private val kind: Int, private val action: Function1<*, *>, private val value: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as Function1<Any?, Any?>)(value)
    }
}
