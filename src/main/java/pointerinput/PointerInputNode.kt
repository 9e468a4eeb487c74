package pointerinput

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** A suspending pointer-input node (SuspendRunner kind 19 runs its handler in its scope). */
interface PointerInputNode : PointerInputScope {
    val pointerInputHandler: PointerInputEventHandler
}
