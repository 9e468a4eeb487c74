/*
 * Writes either a width in raw pixels, with no density scaling, or a ready Float into one
 * MutableFloatState. Kind 1 passes the Float through, and every other kind measures.
 */
package app.drink.statistics

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.functions.Function1

/**
 * Stores a measured width (or a given float) in [sink]; [kind] selects which.
 */
class CoordinateSink(
    val sink: MutableFloatState,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                this.sink.floatValue = coordinates.size.width.toFloat()
            }
            1 -> {
                // p1 must be a Float here, and a LayoutCoordinates argument throws
                // ClassCastException.
                this.sink.floatValue = p1 as Float
            }
            else -> {
                val coordinates = p1 as LayoutCoordinates
                this.sink.floatValue = coordinates.size.width.toFloat()
            }
        }
    }
}
