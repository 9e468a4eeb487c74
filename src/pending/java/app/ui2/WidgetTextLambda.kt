/*
 * Composes one of two fixed text layouts into a Glance column, chosen by the public constructor
 * that built the instance. The (sizeDp, context) constructor gives variant 0: default content from
 * ContextContentLambda followed by the likebank_4 string. The (context, sizeDp) constructor gives
 * variant 1: two string resources stacked one under the other. Variant 1 also gets no
 * ContextContentLambda content. All the text uses white at 80% alpha.
 */
package app.ui2

import android.content.Context
import android.support.v4.media.session.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import app.ui.content.ContextContentLambda
import app.ui.layout.ProvideDefaultContent
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import life.enerjoy.alarm.R

class WidgetTextLambda private constructor(
    private val variant: Int,
    private val sizeDp: Float,
    private val context: Context
) {

    /**
     * The two constructors differ only in argument order, so swapping the arguments at a call site
     * silently switches the layout.
     */
    constructor(sizeDp: Float, context: Context) : this(0, sizeDp, context)

    constructor(context: Context, sizeDp: Float) : this(1, sizeDp, context)

    @Composable
    fun ColumnScope.invoke() {
        when (variant) {
            0 -> {
                ProvideDefaultContent(
                    content = ContextContentLambda(context, 6)
                )
                val modifier = a_2.a0(GlanceModifier, sizeDp)
                d_2.e(
                    context.getString(R.string.likebank_4),
                    sizeDp,
                    2131296268,
                    f_2.M(14),
                    modifier = modifier,
                    color = Color.White.copy(alpha = 0.8f)
                )
            }
            else -> {
                val white = Color.White
                d_2.e(
                    context.getString(2131953868),
                    sizeDp,
                    2131296261,
                    f_2.M(40),
                    color = white.copy(alpha = 0.8f)
                )
                d_2.e(
                    context.getString(2131953869),
                    sizeDp,
                    2131296268,
                    f_2.M(20),
                    color = white.copy(alpha = 0.8f)
                )
            }
        }
    }
}
