package app.codec

import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles

/** The app's text styles under the names the screens read them from TextStyle2. */
val TextStyle.Companion.label: TextStyle get() = AppTextStyles.label

val TextStyle.Companion.body: TextStyle get() = AppTextStyles.body
