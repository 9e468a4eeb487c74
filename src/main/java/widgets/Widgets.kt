@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.HorizontalDivider
import app.codec.loweredColor
import app.timepicker.SegmentedSelector
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** Shared widgets of the guide pages in their compiled call form. */
object Widgets {
    /** A thin horizontal divider; [color] 0 (or [defaults] bit 2) takes the default colour. */
    @JvmStatic
    fun divider(modifier: Modifier, vertical: Boolean, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            if (color == 0L || defaults and 4 != 0) HorizontalDivider(modifier) else HorizontalDivider(modifier, color = loweredColor(color))
        }

    /** The segmented selector of the pickers (app.timepicker.SegmentedSelector). */
    @JvmStatic
    fun segmentedSelector(
        modifier: Modifier, selectedColor: Long, options: List<*>, selected: String?, background: Any?,
        onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = SegmentedSelector(
        modifier, selectedColor, options.map { it?.toString() ?: "" }, selected ?: "",
        loweredColor(background).value.toLong(), onSelect, composer, changed, defaults,
    )

    /** [content] fading in and out with [visible]; the other arguments are the defaults of the compiled call. */
    @Suppress("UNUSED_PARAMETER")
    fun FadingContent(
        modifier: Modifier?, visible: Boolean, initiallyVisible: Boolean, delayMillis: Long, label: String?,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.compose {
            AnimatedVisibility(visible = visible, modifier = modifier ?: Modifier, enter = fadeIn(), exit = fadeOut()) {
                content.invoke(this, currentComposer, 0)
            }
        }
    }

    /** The page's continue button; while [loading] it does not react. */
    @Suppress("UNUSED_PARAMETER")
    fun PrimaryButton(modifier: Modifier, enabled: Boolean, loading: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        composer.compose {
            Text(
                text = stringResource(R.string.guide_continue),
                textAlign = TextAlign.Center,
                modifier = modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .background(if (enabled) Color(0xFF7E4CEE) else Color(0xFFB9B9C6), RoundedCornerShape(100.dp))
                    .buttonClickable(enabled = enabled && !loading, onClick = onClick)
                    .padding(vertical = 14.dp),
                style = AppTextStyles.button.copy(fontSize = 17.sp, color = Color.White),
            )
        }
    }
}
