package app.theme

/** The app's text styles. */
typealias TextStyles = app.ui.theme.AppTextStyles
