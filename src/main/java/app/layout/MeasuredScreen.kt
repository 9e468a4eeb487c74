package app.layout

import androidx.compose.runtime.MutableState

/** Measured sizes kept in composition state. */
object MeasuredScreen {
    /** The height (px) the state holds. */
    @JvmStatic
    fun readHeight(state: MutableState<Any?>): Float = (state.value as Number).toFloat()
}
