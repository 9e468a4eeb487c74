/*
 * Routes input callbacks into one FetchState owner. Kind 0 stores a flag in q. Kind 1 applies a
 * new InputField value, resets selection and composition, calls onChange and invalidates the
 * layer. Other kinds forward the event's a to keyHandler.
 */
package app.effects

import app.codec.Codecs

class StateCallback(
    val owner: FetchState,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val state = owner
                val flag = arg as Boolean
                state.q.value = flag
                return Unit
            }
            1 -> {
                val state = owner
                val pressedState = state.t
                val value = arg as InputField
                val prev = state.j
                val changed = value.a
                val text = changed.b
                // A null previous value gives null, so any non-null text counts as a change.
                val prevText = prev?.b
                if (text != prevText) {
                    state.k.value = ActivityFragment.None
                    // If t was true, only t is cleared; otherwise s is cleared, so one change
                    // never clears both.
                    if (pressedState.value as Boolean) {
                        pressedState.value = false
                    } else {
                        state.s.value = false
                    }
                }
                state.updateSelection(Codecs.b)
                state.updateComposition(Codecs.b)
                state.onChange(value)
                val layer = state.b
                val invalidator = layer.a
                if (invalidator != null) {
                    invalidator.invalidate(layer, null)
                }
                return Unit
            }
            2 -> {
                val state = owner
                val event = arg as InputEvent
                state.keyHandler.handle(event.a)
                return Unit
            }
            else -> {
                val state = owner
                val event = arg as InputEvent
                return state.keyHandler.handle(event.a)
            }
        }
    }
}
