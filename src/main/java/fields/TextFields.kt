package fields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.compose.compose
import androidx.compose.foundation.interaction.InteractionSource

/**
 * The (material) TextField in its compiled form, as the search screens call it: value,
 * onValueChange, modifier, enabled, textStyle, placeholder, leadingIcon, keyboardOptions,
 * keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, trailingIcon,
 * then the composer, changed flags and TextField's default mask (bit per TextField parameter:
 * 3 enabled, 5 textStyle, 7 placeholder, 8 leadingIcon, 9 trailingIcon, 12 keyboardOptions,
 * 13 keyboardActions, 14 singleLine, 15 maxLines, 16 minLines, 17 interactionSource, 18 shape,
 * 19 colors). A set bit keeps TextField's default.
 */
object TextFields {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun basicTextField(
        value: String,
        onValueChange: Function1<*, *>,
        modifier: Modifier?,
        enabled: Boolean,
        textStyle: TextStyle?,
        placeholder: Any?,
        leadingIcon: Any?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        interactionSource: InteractionSource?,
        shape: Shape?,
        colors: TextFieldColors?,
        trailingIcon: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        composer.compose {
            TextField(
                value = value,
                onValueChange = onValueChange as (String) -> Unit,
                modifier = modifier ?: Modifier,
                enabled = if (given(3)) enabled else true,
                textStyle = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current,
                placeholder = if (given(7)) placeholder as (@Composable () -> Unit)? else null,
                leadingIcon = if (given(8)) leadingIcon as (@Composable () -> Unit)? else null,
                trailingIcon = if (given(9)) trailingIcon as (@Composable () -> Unit)? else null,
                keyboardOptions = if (given(12) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
                keyboardActions = if (given(13) && keyboardActions != null) keyboardActions else KeyboardActions(),
                singleLine = if (given(14)) singleLine else false,
                maxLines = if (given(15)) maxLines else if (given(14) && singleLine) 1 else Int.MAX_VALUE,
                minLines = if (given(16)) minLines else 1,
                interactionSource = if (given(17)) interactionSource as MutableInteractionSource? else null,
                shape = if (given(18) && shape != null) shape else TextFieldDefaults.TextFieldShape,
                colors = if (given(19) && colors != null) colors else TextFieldDefaults.textFieldColors(),
            )
        }
    }
}
