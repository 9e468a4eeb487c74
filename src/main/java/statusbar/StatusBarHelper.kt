package statusbar

import android.view.Window
import androidx.compose.ui.graphics.toArgb
import theme.ColorScheme

/** The status bar of a screen's window, coloured with the colour scheme of what the screen edits. */
object StatusBarHelper {
    fun setColor(window: Window, color: ColorScheme) {
        window.statusBarColor = color.color.toArgb()
    }
}
