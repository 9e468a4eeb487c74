package app.codec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * The compiled form of TextStyle.copy with defaults, as the screens call it:
 * `TextStyle2.copy(style, color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign,
 * lineHeight, textDecoration, _, _, defaults)`. A set bit of [defaults] keeps the style's own value
 * (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 12 textDecoration,
 * 15 textAlign, 17 lineHeight: TextStyle.copy's parameter order).
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.copy(
    style: TextStyle,
    color: Any?,
    fontSize: Any?,
    fontWeight: FontWeight?,
    letterSpacing: Any?,
    fontFamily: FontFamily?,
    textAlign: Int,
    lineHeight: Any?,
    textDecoration: Any?,
    unused1: Any?,
    unused2: Any?,
    defaults: Int,
): TextStyle {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    return style.copy(
        color = if (given(0)) loweredColor(color) else style.color,
        fontSize = if (given(1)) loweredTextUnit(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontFamily = if (given(5)) fontFamily else style.fontFamily,
        letterSpacing = if (given(7)) loweredTextUnit(letterSpacing) else style.letterSpacing,
        textDecoration = if (given(12)) textDecoration as TextDecoration? else style.textDecoration,
        textAlign = if (given(15)) loweredTextAlign(textAlign) else style.textAlign,
        lineHeight = if (given(17)) loweredTextUnit(lineHeight) else style.lineHeight,
    )
}

/** A colour argument of compiled code: a Color, or its packed Long (0 = unspecified). */
fun loweredColor(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> if (value == 0L) Color.Unspecified else Color(value.toULong())
    else -> Color.Unspecified
}

/** A TextUnit argument of compiled code: a TextUnit, or 0L for unspecified. */
fun loweredTextUnit(value: Any?): TextUnit = value as? TextUnit ?: TextUnit.Unspecified

/** TextAlign from its compiled Int value (1 Left .. 6 End). */
fun loweredTextAlign(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
