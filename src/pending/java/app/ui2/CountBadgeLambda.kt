/*
 * Draws a count badge as scoped row content: an image loaded with the factor 0.8f, then the count
 * as text in the foreground colour at 80% alpha, after a padding of 5.5. The constructor fixes
 * caseIndex, and invoke takes its composer from the second argument. Both branches run the same
 * calls and differ only in the style id passed to d_2.f.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import bitmaps.BitmapLoader
import callbacks.ScopedContent
import colors.ColorValues
import compose.runtime.ComposeSupport
import widgetcore.BitmapSource
import widgetcore.EmptyWidgetModifier
import widgetcore.WidgetModifier
import widgetkit.WidgetElements

// Row content: an icon followed by the count, in one of two text styles.
class CountBadgeLambda : ScopedContent {

    /**
     * Selects the text style id: 0 picks the first, and any other value picks the second, so 1 and
     * 7 draw alike.
     */
    val caseIndex: Int
    val context: Context
    val count: Int

    constructor(count: Int, caseIndex: Int, context: Context) : super() {
        this.caseIndex = caseIndex
        this.context = context
        this.count = count
    }

    /**
     * Only p2 is read, and it must be a ComposeSupport or the cast throws ClassCastException. p1
     * and p3 are ignored, and Unit is returned in every case.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposeSupport
        when(this.caseIndex) {
            0 -> {
                val bitmap: Bitmap = BitmapLoader.load(context, 2131231443, 0.8f)
                WidgetElements.image(BitmapSource(bitmap), null, 0, composer, 48, 28)
                // The image and the text are separate calls, so this padding applies only to the
                // text.
                val spacing: WidgetModifier = WidgetElements.padding(EmptyWidgetModifier.INSTANCE, 5.5f, 0.0f, 0.0f, 14)
                com.bumptech.glide.d_2.f(count.toString(), 2131296261, com.bumptech.glide.f_2.L(30.6), spacing,
                    ColorValues.withAlpha(0.8f, ColorValues.FOREGROUND), 0L, composer, 25008, 32)
            }
            else -> {
                val bitmap: Bitmap = BitmapLoader.load(context, 2131231443, 0.8f)
                WidgetElements.image(BitmapSource(bitmap), null, 0, composer, 48, 28)
                val spacing: WidgetModifier = WidgetElements.padding(EmptyWidgetModifier.INSTANCE, 5.5f, 0.0f, 0.0f, 14)
                com.bumptech.glide.d_2.f(count.toString(), 2131296268, com.bumptech.glide.f_2.L(30.6), spacing,
                    ColorValues.withAlpha(0.8f, ColorValues.FOREGROUND), 0L, composer, 25008, 32)
            }
        }
        return Unit
    }

}
