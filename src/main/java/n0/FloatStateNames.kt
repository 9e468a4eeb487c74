@file:Suppress("ClassName")

package n0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A MutableFloatState made with [initial] (R8 `d0_2`); [f] reads its value. */
class d0_2(initial: Float) : MutableFloatState by mutableFloatStateOf(initial) {
    fun f(): Float = floatValue

    fun h(value: Float) {
        floatValue = value
    }
}
