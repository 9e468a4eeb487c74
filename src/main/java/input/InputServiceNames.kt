package input

/** The value of a text field. */
class TextValue

/** The keyboard options of a text field. */
class ImeConfig

/** The platform's text input. */
interface PlatformInput {
    fun startInput(value: TextValue?, options: ImeConfig?, onEdit: Any?, onImeAction: Any?)
}

/** The text input service: the platform input and the current session. */
class InputService(val platform: PlatformInput) {
    val currentSession = java.util.concurrent.atomic.AtomicReference<InputSessionHandle?>(null)
}

/** A started input session. */
class InputSessionHandle(val service: InputService, val platform: PlatformInput)
