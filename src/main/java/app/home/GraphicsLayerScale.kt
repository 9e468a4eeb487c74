/*
 * Graphics-layer block that writes its two fixed factors into the layer's horizontal and vertical
 * scale.
 */
package app.home

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerScale(val scaleX: Float, val scaleY: Float) : (GraphicsLayerScope) -> Unit {
    override operator fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.scaleX = scaleX
        graphicsLayerScope.scaleY = scaleY
    }
}
