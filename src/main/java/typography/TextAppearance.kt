package typography

import app.codec.copy
import androidx.compose.ui.text.TextStyle

/** Text styles in their compiled copy form. */
object TextAppearance {
    /** [style] with the given parts ([defaults] marks those left as in [style]). */
    fun create(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Any?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, textAlign: Int, lineHeight: Any?, textDecoration: Any?,
        unused1: Any?, unused2: Any?, defaults: Int,
    ): TextStyle = TextStyle.copy(style, color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, textDecoration, unused1, unused2, defaults)
}
