package app.ui5

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.core.content.res.ResourcesCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext

/**
 * Text for a Glance widget, drawn into a bitmap so it can use the app font [fontRes]: [text] laid
 * out [widthDp] wide at [fontSize] in [color], lines aligned by [alignment].
 */
@Composable
fun ImageText(
    text: String,
    widthDp: Float,
    fontRes: Int,
    fontSize: TextUnit,
    modifier: GlanceModifier,
    color: Color,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
) {
    val context = LocalContext.current
    val density = context.resources.displayMetrics.density
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        this.color = color.toArgb()
        textSize = fontSize.value * context.resources.displayMetrics.scaledDensity
        typeface = runCatching { ResourcesCompat.getFont(context, fontRes) }.getOrNull()
    }
    val width = (widthDp * density).toInt().coerceAtLeast(1)
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).setAlignment(alignment).build()
    val bitmap = Bitmap.createBitmap(width, layout.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    layout.draw(Canvas(bitmap))
    Image(provider = ImageProvider(bitmap), contentDescription = text, modifier = modifier)
}
