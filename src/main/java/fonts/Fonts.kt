package fonts

/** The app's base text styles. */
object Fonts {
    /** The main text style. */
    @JvmField
    val main: androidx.compose.ui.text.TextStyle = app.ui.theme.AppTextStyles.body
}
