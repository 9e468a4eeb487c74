package app.textbitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.core.content.res.ResourcesCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspended function that renders text to a bitmap on [Dispatchers.Default].
 *
 * Lays out the text with the given font, size, color, letter spacing and alignment,
 * draws it into a bitmap and stores the result in [state].
 *
 * @param context Context used for resource access and layout rendering.
 * @param text The string to render.
 * @param originalWidth The width of the resulting bitmap in dp.
 * @param fontId Font resource id.
 * @param fontSizeSp The font size in SP.
 * @param textColor The text color.
 * @param letterSpacingEm The letter spacing in em.
 * @param alignment The text alignment.
 * @param state Receives the resulting [Bitmap].
 */
suspend fun textBitmapCoroutine(
    context: Context,
    text: String,
    originalWidth: Float,
    fontId: Int,
    fontSizeSp: TextUnit,
    textColor: Color,
    letterSpacingEm: TextUnit,
    alignment: Layout.Alignment,
    state: MutableState<Bitmap?>
) {
    withContext(Dispatchers.Default){
        // Converts dp to whole pixels, e.g. 100dp at density 2.0 gives 200px; toInt truncates. The
        // result must be at least 1, or the bitmap cannot be created.
        val targetWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            originalWidth,
            context.resources.displayMetrics
        ).toInt()

        // Paint letter spacing is already in em, so the raw number is passed on unconverted.
        val spacing = letterSpacingEm.value

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // The sp conversion uses display metrics, so the user's font scale changes the pixel
            // size.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                fontSizeSp.value,
                context.resources.displayMetrics
            )
            color = textColor.toArgb()
            typeface = ResourcesCompat.getFont(context, fontId)
            letterSpacing = spacing
        }

        // Lines wrap at targetWidth, and the layout width equals it, which fixes the bitmap width.
        val staticLayout = StaticLayout.Builder.obtain(
            text, 0, text.length, textPaint, targetWidth
        ).setAlignment(alignment)
            .setIncludePad(false)
            .build()

        // Without font padding (setIncludePad(false)), the height is just the line heights, so the
        // bitmap has no extra top or bottom margin.
        val bitmap = Bitmap.createBitmap(
            staticLayout.width,
            staticLayout.height,
            Bitmap.Config.ARGB_8888
        ).also { staticLayout.draw(Canvas(it)) }

        // State is set only after drawing completes, so readers never get a partly drawn bitmap.
        state.value = bitmap
    }
}
