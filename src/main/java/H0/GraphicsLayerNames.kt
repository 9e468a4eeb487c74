package H0

import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerScope.setRotationZ(degrees: Float) {
    rotationZ = degrees
}

fun GraphicsLayerScope.setScaleX(scale: Float) {
    scaleX = scale
}

fun GraphicsLayerScope.setScaleY(scale: Float) {
    scaleY = scale
}
