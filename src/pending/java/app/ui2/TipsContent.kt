/*
 * Renders one of two tip text blocks, chosen by the variant that each public constructor fixes: 0
 * for the Context form and 1 for the H_2 form. Variant 0 composes a title and a body string from
 * fixed resources in a column, sharing the side padding and a text width reduced by that padding
 * on both sides. Variant 1 composes the message held in H_2's a field in an animated-visibility
 * scope, with a style whose two sizes scale with the width field. Neither branch checks change
 * flags, so each call composes in full.
 */
package app.ui2

import android.content.Context
import app.animation2.AnimatedVisibilityScope
import app.core2.Composer
import column.ColumnContentScope
import app.ui.lambdas.TextComposable
import functions.ComposeLambda
import graphics.Color2
import insets.ModifierInsets
import kotlin.jvm.internal.H_2
import modifier.ModifierCompanion
import spacing.Paddings
import style.TextAlignment
import app.codec.TextStyle2
import theme.TextStyles
import theme.ThemeColors
import ui.BaseModifier

class TipsContent private constructor(
    val variant: Int,
    val horizontalPadding: Float,
    val width: Float,
    val context: Any?,
) : ComposeLambda {

    /**
     * The Context form sets variant 0, so the first branch can cast context to Context.
     */
    constructor(horizontalPadding: Float, width: Float, context: Context) :
        this(0, horizontalPadding, width, context)

    /**
     * Arguments come in a different order from the Context form; width fills the same field, but
     * variant 1 reads it as a scale factor rather than a width.
     */
    constructor(horizontalPadding: Float, context: H_2, width: Float) :
        this(1, horizontalPadding, width, context)

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val appContext = context as Context
                p1 as ColumnContentScope
                val composer = p2 as Composer

                val companion = ModifierCompanion.INSTANCE
                val padding = horizontalPadding
                // The title gets the shared side padding plus 12 in the second position, where the
                // body passes 0.
                val titlePadding = Paddings.padding(companion, padding, 12f, padding, 8)
                val boxWidth = width
                val titleModifier = android.support.v4.media.session.a_2.a0(titlePadding, boxWidth)
                val title = appContext.getString(2131953885)
                val titleSize = com.bumptech.glide.f_2.L(30.6)
                val baseColor = Color2.BASE
                // The text width matches the box less padding on both sides: a width of 360 with
                // padding 16 gives 328.
                val textWidth = boxWidth - 2 * padding
                com.bumptech.glide.d_2.e(
                    title, textWidth, 2131296262, titleSize, titleModifier,
                    Color2.withAlpha(0.8f, baseColor), 0L, null, composer, 200064, 192
                )
                // The body reuses the title's side padding and box width, so both lines wrap to
                // the same width.
                val bodyModifier = android.support.v4.media.session.a_2.a0(
                    Paddings.padding(companion, padding, 0.0f, padding, 10), boxWidth
                )
                val body = appContext.getString(2131953886)
                com.bumptech.glide.d_2.e(
                    body, textWidth, 2131296268, com.bumptech.glide.f_2.L(14.3), bodyModifier,
                    Color2.withAlpha(0.8f, baseColor), 0L, null, composer, 200064, 192
                )
                return Unit
            }
            else -> {
                val holder = context as H_2
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer

                val sidePadding = 24f
                val modifier = androidx.compose.foundation.layout.d_2.d(
                    ModifierInsets.insetPadding(BaseModifier.INSTANCE, sidePadding, horizontalPadding, sidePadding, 0.0f, 8),
                    1.0f
                )
                // This throws ClassCastException if holder.a is not a String.
                val message = holder.a as String
                val color = ThemeColors.text
                val baseStyle = TextStyles.base
                // Width is used here as a multiplier: a width of 1.5 turns the bases of 24 and 30
                // into 36 and 45 before they go to P.
                val scale = width
                val style = TextStyle2.copyDefault(
                    baseStyle, 0L, com.bumptech.glide.f_2.P(sidePadding * scale, 4294967296L), null, 0L, null, 0,
                    com.bumptech.glide.f_2.P(30 * scale, 4294967296L), null, null, null, 16646141
                )
                // The merged style is passed alongside the theme text color, so any color set in
                // the style does not come from here.
                TextComposable.render(
                    message, modifier, color, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    style, composer, 384, 0, 65016
                )
                return Unit
            }
        }
    }
}
