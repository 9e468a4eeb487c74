package app.continuations

/** Where a screen's buttons send their actions. */
interface ActionSink

/** Hands each action emitted (e.g. "download", "share") to [onAction]. */
class ActionChannel(private val onAction: (String) -> Unit) : ActionSink {
    fun emit(key: Any?, action: String) = onAction(action)
}
