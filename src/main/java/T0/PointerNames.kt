package T0

import kotlin.coroutines.Continuation

/**
 * Stand-in for the pointer-input handler coroutine of Compose UI (a private library
 * class): only a library-copy branch of app.ui.components.ReminderCoroutine reads it, for the
 * [continuation] that waits for the next pointer event.
 */
@Suppress("ClassName")
class PointerInputHandler {
    @JvmField
    var continuation: Continuation<Any?>? = null
}
