package textinput

import androidx.compose.runtime.DisposableEffectResult

/** A text field's state (its input callbacks and session). */
class TextFieldState(val processor: Any?, val onValueChange: Any?, val onImeAction: Any?) {
    var session: Any? = null
    private var focused = false

    fun hasFocus(): Boolean = focused
}

/** Nothing to dispose. */
class InputDisposable : DisposableEffectResult {
    override fun dispose() {}
}
