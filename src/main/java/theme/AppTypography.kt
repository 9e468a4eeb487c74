package theme

/** The app's text styles (app.ui.theme.AppTextStyles). */
typealias AppTypography = app.ui.theme.AppTextStyles
