package typography

/** The app's text styles (body, title, ...), as the habit cards name them. */
typealias TextStyles = app.ui.theme.AppTextStyles
