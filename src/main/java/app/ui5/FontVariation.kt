package app.ui5

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.FontWeight

/**
 * The typeface loaded for [font] adjusted to the request: when [synthesis] allows it (bit 1 weight,
 * bit 2 style), a lighter font is drawn bold for a request of 600 and up and a normal font italic
 * for an italic request (style 1).
 */
fun applyFontVariation(synthesis: Int, typeface: Any?, font: Any?, weight: FontWeight, style: Int): Any? {
    if (typeface !is Typeface) return typeface
    val fontWeight = (font as? app.typeface.FontEntry)?.weight ?: FontWeight.Normal
    val fontStyle = (font as? app.typeface.FontEntry)?.style ?: 0
    val bold = synthesis and 1 != 0 && weight.weight >= 600 && fontWeight.weight < 600
    val italic = synthesis and 2 != 0 && style == 1 && fontStyle != 1
    if (!bold && !italic) return typeface
    return if (Build.VERSION.SDK_INT >= 28) {
        Typeface.create(typeface, if (bold) weight.weight else fontWeight.weight, italic || fontStyle == 1)
    } else {
        Typeface.create(typeface, (if (bold) Typeface.BOLD else 0) or (if (italic) Typeface.ITALIC else 0))
    }
}
