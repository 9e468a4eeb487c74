package theme

import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles

/** The text style of an option label. */
val labelStyle: TextStyle get() = AppTextStyles.regular

/** The text style of the selected option's label. */
val labelSelectedStyle: TextStyle get() = AppTextStyles.semiBold
