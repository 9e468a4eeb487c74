package theme

/* The app's colour and text-style objects under the names the discover screens use. */

typealias AppColors = app.ui.theme.AppColors
typealias Colors = app.ui.theme.AppColors
typealias TextStyles = app.ui.theme.AppTextStyles
typealias Typography = app.ui.theme.AppTextStyles
typealias AppFonts = app.ui.theme.AppTextStyles
typealias Styles = app.ui.theme.AppTextStyles
