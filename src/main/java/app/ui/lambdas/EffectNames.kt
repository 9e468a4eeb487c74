package app.ui.lambdas

import androidx.compose.runtime.MutableState

/** A state slot ([a]) that a dialog request is put into. */
class ValueHolder(@JvmField val a: MutableState<Any?>)

/** Takes the change of an animated value since the last frame. */
fun interface DeltaConsumer {
    fun onDelta(delta: Float)
}

/** Sizes (dp) of the ring that DispatchingCallback kind 25 draws: [strokeWidth] its stroke, [outerRadius] its outer radius. */
object Dimens {
    const val strokeWidth: Float = 1f
    const val outerRadius: Float = 12f
}
