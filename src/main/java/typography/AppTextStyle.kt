package typography

import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles

/** The app's base text style (its font family, regular weight); call sites copy it with size and colour. */
val AppTextStyle: TextStyle get() = AppTextStyles.regular
