@file:Suppress("ClassName")

package H0

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Shadow under its R8 name. */
typealias N_2 = androidx.compose.ui.graphics.Shadow

/** The scope of a graphicsLayer block (R8 `L_2`). */
typealias L_2 = GraphicsLayerScope

/** Turns the layer around its vertical axis by [degrees] (rotationY; 180 mirrors it). */
fun GraphicsLayerScope.i(degrees: Float) {
    rotationY = degrees
}
