@file:Suppress("ClassName")

package T0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** ui SuspendingPointerInputFilterKt under its R8 name. */
object B_2 {
    /** Modifier.pointerInput(key1, block) */
    @JvmStatic
    fun a(modifier: Modifier, key1: Any?, block: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, block)
}
