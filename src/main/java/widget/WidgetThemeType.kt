package widget

import androidx.compose.ui.graphics.Color

/** A widget theme: the colour its content is drawn in. */
interface WidgetThemeType {
    val content: Color
}
