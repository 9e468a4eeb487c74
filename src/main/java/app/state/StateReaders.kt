package app.state

import androidx.compose.runtime.State

/** Reads of loosely typed screen states. */
object StateReaders {
    /** The state's value as a flag; anything but true reads as false. */
    fun readFlag(state: State<Any?>): Boolean = state.value == true
}
