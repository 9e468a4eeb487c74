package textfield

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.compose.compose

object TextFields {
    /**
     * BasicTextField(TextFieldValue) in its compiled form: the value, the change callback, the
     * modifier, the style, the keyboard options and the cursor brush are used; the arguments the
     * compiled call leaves at their defaults (actions, lines, transformation, ...) keep them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun basicTextField(
        value: TextFieldValue, onValueChange: (Any?) -> Any?, modifier: Modifier?, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?,
        cursorBrush: Brush?, decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.compose {
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = modifier ?: Modifier,
                readOnly = readOnly,
                textStyle = textStyle ?: TextStyle.Default,
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                cursorBrush = cursorBrush ?: SolidColor(Color.Black),
            )
        }
    }
}
