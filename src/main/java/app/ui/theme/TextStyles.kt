package app.ui.theme

/** The app's text styles under the name the guide pages use. */
typealias TextStyles = AppTextStyles
