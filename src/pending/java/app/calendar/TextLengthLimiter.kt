/*
 * A text-change callback. It applies adjustTextOffset with its stored style values only when the
 * new text fits maxLength, but it still forwards every text to onChanged.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import app.codec.TextStyle2

class TextLengthLimiter(
    val maxLength: Int,
    val onChanged: ((String) -> Unit)?,
    val fontStyle: Int,
    val fontFamily: TextStyle2,
    val textColor: Long,
    val backgroundColor: Long,
    val textStyle: MutableState<*>
) : (String) -> Unit {

    override fun invoke(text: String) {
        // The limit is inclusive: with maxLength 10, a 10-character text is applied and an
        // 11-character text is skipped.
        if (text.length <= maxLength) {
            adjustTextOffset(
                fontStyle,
                fontFamily,
                textColor,
                backgroundColor,
                textStyle,
                text
            )
        }
        onChanged?.invoke(text)
    }
}
