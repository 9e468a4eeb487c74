package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A radial gradient of [colors] around [center] (a packed Offset) reaching out [radius] px. */
data class BrushSpec(val colors: List<Color>, val center: Long, val radius: Float) {
    fun toBrush(): Brush = Brush.radialGradient(colors, Offset(center), radius)
}
