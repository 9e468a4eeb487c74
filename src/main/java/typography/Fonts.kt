package typography

/** The app's text styles (body, title, ...). */
typealias Fonts = app.ui.theme.AppTextStyles
