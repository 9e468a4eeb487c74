/*
 * Composes one widget section into a Glance column: a count badge built from itemCount, then the
 * resolved string resource, then an option list, stacked top to bottom with 18 dp of start
 * padding. The text call is given the section width minus both 18 dp paddings, so 200 dp gives 164
 * dp. The highlighted flag and the items go unchanged to OptionListLambda.
 */
package app.ui2

import android.content.Context
import android.support.v4.media.session.a_2
import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding
import app.ui.layout.ProvideDefaultContent
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2

class WidgetSectionLambda(
    private val widthDp: Float,
    private val context: Context,
    private val stringResId: Int,
    private val extraWidthDp: Float,
    private val itemCount: Int,
    private val items: List<*>,
    private val highlighted: Boolean
) {

    @Composable
    fun ColumnScope.invoke() {
        ProvideDefaultContent(
            modifier = GlanceModifier.padding(start = 18.dp),
            content = CountBadgeLambda(itemCount, 0, context)
        )

        // The text spans the section width minus the horizontal padding on both sides
        val modifier = a_2.a0(GlanceModifier.padding(horizontal = 18.dp), widthDp)
        d_2.e(
            context.getString(stringResId),
            widthDp - 2 * 18.0F,
            2131296268,
            f_2.L(14.3),
            modifier = modifier,
            color = Color.White.copy(alpha = 0.8f),
            alignment = Layout.Alignment.ALIGN_NORMAL
        )

        // The list sits 10 dp below the text, is indented 18 dp and gets extraWidthDp plus 18, so
        // 40 gives 58.
        ProvideDefaultContent(
            modifier = a_2.a0(GlanceModifier.padding(start = 18.dp, top = 10.dp), extraWidthDp + 18.0F),
            content = OptionListLambda(items, highlighted, context, 0)
        )
    }
}
