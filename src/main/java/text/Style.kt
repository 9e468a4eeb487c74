package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** TextStyle.copy in its compiled form (same arguments as TextAppearance.copy). */
object Style {
    @JvmStatic
    fun copyOf(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Any?,
        fontFamily: FontFamily?, textAlign: Int, lineHeight: Any?, textDecoration: Any?, unused1: Any?,
        unused2: Any?, defaults: Int,
    ): TextStyle = TextAppearance.copy(
        style, color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, textDecoration,
        unused1, unused2, defaults,
    )
}
