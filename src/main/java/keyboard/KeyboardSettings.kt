package keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

/** KeyboardOptions in their compiled form. */
object KeyboardSettings {
    val defaults: KeyboardOptions get() = KeyboardOptions.Default

    /**
     * options.copy(imeAction = ...) with the compiled default mask: bit 3 clear means [imeAction]
     * (ImeAction's Int value) is set; the other settings stay.
     */
    @JvmStatic
    fun copyWith(options: KeyboardOptions, imeAction: Int, defaults: Int): KeyboardOptions =
        if (defaults and 8 == 0) options.copy(imeAction = imeActionOf(imeAction)) else options

    /** ImeAction from its Int value. */
    @JvmStatic
    fun imeActionOf(value: Int): ImeAction = when (value) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    }
}

/**
 * KeyboardActions in its compiled form: the default mask, then the given action. A clear bit 0
 * means the action runs on Done (KeyboardActions' first parameter, onDone).
 */
@Suppress("UNCHECKED_CAST")
fun BufferOwner(defaults: Int, onDone: Function1<*, *>): KeyboardActions =
    if (defaults and 1 == 0) KeyboardActions(onDone = onDone as KeyboardActionScope.() -> Unit) else KeyboardActions()
