package noop

/** A click that does nothing ([kind] 19: the bottom bar's centre slot, which is not a tab). */
class IndexedAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
