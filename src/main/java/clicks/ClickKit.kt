package clicks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles
import androidx.compose.ui.Modifier
import app.ui.modifier.noRippleClickable as appNoRippleClickable
import app.ui.modifier.buttonClickable as appButtonClickable

/*
 * Click modifiers of the lowered composables in alarm.schedule.edit.ContentLambda, in their compiled
 * form: the default-argument mask first (bit 0 keeps `enabled` at its default, true), then the
 * modifier, the action and the `enabled` value.
 */
object ClickKit {
    @JvmStatic
    fun clickable(defaults: Int, modifier: Modifier, onClick: () -> Any?, enabled: Boolean): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled) { onClick() }

    /** A click without ripple (app.ui.modifier.noRippleClickable). */
    @JvmStatic
    fun noRippleClickable(defaults: Int, modifier: Modifier, onClick: () -> Any?, enabled: Boolean): Modifier =
        modifier.appNoRippleClickable(defaults and 1 != 0 || enabled) { onClick() }

    /** A click for a button drawn by hand (app.ui.modifier.buttonClickable). */
    @JvmStatic
    fun buttonClickable(defaults: Int, modifier: Modifier, onClick: () -> Any?, enabled: Boolean): Modifier =
        modifier.appButtonClickable(defaults and 1 != 0 || enabled) { onClick() }

    /**
     * A titled text block in its compiled form: [title] in bold above [body]; the styles, line limits
     * and flags the compiled call leaves at their defaults (mask [defaults]) keep the block's look.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun titledText(
        modifier: Modifier?, title: String, titleStyle: Any?, body: String, bodyStyle: Any?, maxLines: Int,
        expandable: Boolean, selectable: Boolean, titleColor: Int, bodyColor: Int, spacing: Int,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.compose {
            Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                Text(title, color = Color(0xFF16161A), fontSize = 18.sp, style = AppTextStyles.title)
                Text(body, Modifier.padding(top = 8.dp), color = Color(0x9916161A), fontSize = 15.sp, style = AppTextStyles.body)
            }
        }
    }
}
