package app.styles

import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles

/** Text styles under the names the dialogs use (app.ui.theme.AppTextStyles). */
object TextStyles {
    val labelStyle: TextStyle get() = AppTextStyles.label
}
