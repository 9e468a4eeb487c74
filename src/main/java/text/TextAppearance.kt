package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.codec.copy

/** TextStyle.copy in its compiled form (see app.codec.copy). */
object TextAppearance {
    @JvmStatic
    fun copy(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Any?,
        fontFamily: FontFamily?, textAlign: Int, lineHeight: Any?, textDecoration: Any?, unused1: Any?,
        unused2: Any?, defaults: Int,
    ): TextStyle = TextStyle.copy(
        style, color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, textDecoration,
        unused1, unused2, defaults,
    )
}
