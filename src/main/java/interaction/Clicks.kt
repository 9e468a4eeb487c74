package interaction

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import util.debounceClickable

/** The click modifiers and links of the offer pages. */
object Clicks {
    /** [modifier] clickable with repeated taps ignored ([kind] and [showIndication] as compiled). */
    @JvmStatic
    fun clickable(kind: Int, modifier: Modifier, onClick: Function0<*>, showIndication: Boolean): Modifier =
        debounceClickable(kind, modifier, { onClick() }, showIndication)

    /**
     * The header link of the wheel offer page (SkuOptionItem's second callback, which the wheel page passes
     * as its restore action): the restore text in [color] (dark grey when [defaults] bit 1 leaves it at its
     * default).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun backButton(modifier: Modifier, color: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        composer.compose {
            Text(
                text = stringResource(R.string.guide_subscribe_restore),
                modifier = modifier.noRippleClickable { onClick() }.padding(12.dp),
                style = AppTextStyles.body.copy(
                    fontSize = 15.sp,
                    color = if (defaults and 2 != 0) Color(0xFF16161A) else Color(color.toULong()),
                ),
            )
        }
    }
}
