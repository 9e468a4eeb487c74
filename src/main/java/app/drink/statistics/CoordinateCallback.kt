/*
 * Turns a layout measurement into a value stored in one shared MutableState, so a composable can
 * pass this object as a layout callback and read the result on recomposition. kind picks both the
 * measurement and the stored type: a Float, a Dp, an Offset or, for kind 5, a Boolean. Readers of
 * mutableFloat must therefore cast to the type their kind writes. In most kinds scale divides
 * pixels, which yields dp when scale is the screen density.
 */
package app.drink.statistics

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function1

/**
 * Writes a measurement derived from the given layout coordinates (or value) into [mutableFloat],
 * scaled by [scale]; [kind] selects which measurement.
 */
class CoordinateCallback(
    val scale: Float,
    val mutableFloat: MutableState<Any?>,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Same object with scale and state swapped in the parameter list, so callers can pass the
     * state first.
     */
    constructor(mutableFloat: MutableState<Any?>, scale: Float, kind: Int) : this(scale, mutableFloat, kind)

    /**
     * Every kind except 5 casts p1 to LayoutCoordinates and throws ClassCastException on any other
     * argument.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                // Height in pixels over scale, kept as a Float: 300 px at scale 2.5 stores 120f.
                this.mutableFloat.value = coordinates.size.height / this.scale
            }
            1 -> {
                val coordinates = p1 as LayoutCoordinates
                val height = coordinates.size.height / this.scale
                this.mutableFloat.value = Dp(height)
            }
            2 -> {
                val coordinates = p1 as LayoutCoordinates
                // Width is multiplied, not divided, by scale, so scale acts as a factor here: 200
                // px with scale 0.5 stores 100f.
                this.mutableFloat.value = coordinates.size.width * this.scale
            }
            3 -> {
                val coordinates = p1 as LayoutCoordinates
                this.mutableFloat.value = coordinates.size.width * this.scale
            }
            4 -> {
                val coordinates = p1 as LayoutCoordinates
                val origin = coordinates.localToRoot(Offset.Zero)
                // Centre of the node in root coordinates, then scaled: width 200, height 100 at
                // origin (40, 60) with scale 2 gives ((100 + 40) / 2, (50 + 60) / 2) = (70, 55).
                val centerX = (coordinates.size.width / 2.0f + origin.x) / this.scale
                val centerY = (coordinates.size.height / 2.0f + origin.y) / this.scale
                this.mutableFloat.value = Offset(centerX, centerY)
            }
            5 -> {
                // Here scale is a target value rather than a divisor, and the state gets true only
                // when the incoming Float equals it.
                this.mutableFloat.value = (p1 as Float) == this.scale
            }
            6 -> {
                val coordinates = p1 as LayoutCoordinates
                this.mutableFloat.value = coordinates.size.height / this.scale
            }
            7 -> {
                val coordinates = p1 as LayoutCoordinates
                val height = coordinates.size.height / this.scale
                this.mutableFloat.value = Dp(height)
            }
            8 -> {
                val coordinates = p1 as LayoutCoordinates
                this.mutableFloat.value = coordinates.size.height / this.scale
            }
            9 -> {
                val coordinates = p1 as LayoutCoordinates
                val height = coordinates.size.height / this.scale
                this.mutableFloat.value = Dp(height)
            }
            else -> {
                val coordinates = p1 as LayoutCoordinates
                this.mutableFloat.value = coordinates.size.height / this.scale
            }
        }
    }
}
