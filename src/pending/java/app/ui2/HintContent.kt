/*
 * Composes a hint entry in a column: default content with top padding wrapping a TaskModels lambda
 * built from iconRes and context, followed by the text of labelRes. The column scope is only cast,
 * and both parts compose on every call with no skip check.
 */
package app.ui2

import android.content.Context
import app.core2.Composer
import column.ColumnContentScope
import compose.runtime.ComposableLambdas
import functions.ComposeLambda
import graphics.Color2
import modifier.ModifierCompanion
import spacing.Paddings
import uikit.UiUtils

class HintContent(
    val width: Float,
    val context: Context,
    val labelRes: Int,
    val iconRes: Int
) : ComposeLambda {

    override operator fun invoke(c: Any?, p2: Any?, p3: Any?): Any? {
        c as ColumnContentScope
        val composer = p2 as Composer

        UiUtils.ProvideDefaultContent(
            Paddings.padding(ModifierCompanion.INSTANCE, 0.0f, 12f, 0.0f, 13),
            1,
            ComposableLambdas.composableLambda(
                -791527083,
                TaskModels(iconRes, 1, context),
                composer
            ),
            composer,
            3072,
            2
        )

        val inset = 18f
        // The same inset of 18 applies on each side, so the text is given width minus 36; for a
        // width of 300 that is 264.
        val textModifier = android.support.v4.media.session.a_2.a0(Paddings.paddingAll(inset), width)
        // getString throws Resources.NotFoundException if labelRes is not a string resource.
        val label = context.getString(labelRes)
        com.bumptech.glide.d_2.e(
            label,
            width - inset * 2,
            2131296268,
            com.bumptech.glide.f_2.L(14.3),
            textModifier,
            Color2.withAlpha(0.8f, Color2.BASE),
            0L,
            null,
            composer,
            200064,
            192
        )
        return Unit
    }
}
