package fonts

/** The app's text styles (body, caption, label, display) under the name the premium screen content uses. */
typealias AppFonts = app.ui.theme.AppTextStyles
