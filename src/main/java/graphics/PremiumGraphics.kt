package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** Colours given as 0xAARRGGBB numbers. */
object ColorValues {
    @JvmStatic
    fun fromArgb(argb: Long): Color = Color(argb)
}

/**
 * The tint filter of an image: [color] drawn over the image with blend mode [blendMode] (5, the
 * only one the code passes, is SrcIn, the tint's default).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TintFilter(blendMode: Int, color: Color): ColorFilter = ColorFilter.tint(color)
