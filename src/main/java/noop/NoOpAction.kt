package noop

/** An action that does nothing (a dialog button with nothing to run). */
class NoOpAction(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
