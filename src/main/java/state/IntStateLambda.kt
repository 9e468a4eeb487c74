package state

import androidx.compose.runtime.MutableIntState

/** Stores each value it gets in [state]. */
class IntStateLambda(val state: MutableIntState, val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.intValue = value
    }
}
