@file:Suppress("ClassName")

package H0

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Turns the layer around its vertical axis by [degrees] (rotationY; 180 mirrors it). */
fun GraphicsLayerScope.i(degrees: Float) {
    rotationY = degrees
}
