package app.actions

/**
 * Callbacks that capture nothing, picked by [kind]. Kind 3 is the mood entry's starting onClick
 * (ScreenEntry kind 1): it does nothing, and the code that queues the entry sets its own action.
 */
class ScreenActions(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
