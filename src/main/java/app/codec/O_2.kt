@file:Suppress("ClassName")

package app.codec

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** TextStyle's compiled copy (see TextStyle.Companion.copy). */
object O_2 {
    @JvmStatic
    fun b(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Any?,
        fontFamily: FontFamily?, textAlign: Int, lineHeight: Any?, textDecoration: Any?, unused1: Any?,
        unused2: Any?, defaults: Int,
    ): TextStyle = TextStyle.copy(
        style, color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, textDecoration,
        unused1, unused2, defaults,
    )
}
