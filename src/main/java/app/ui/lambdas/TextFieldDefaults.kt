package app.ui.lambdas

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.codec.loweredColor
import app.compose.compose

/**
 * The (material) TextFieldDefaults.textFieldColors in the compiled form the input screens call:
 * textColor, disabledTextColor, backgroundColor, cursorColor, focusedIndicatorColor,
 * unfocusedIndicatorColor, disabledIndicatorColor, leadingIconColor, then the composer and changed
 * flags. A colour passed as 0 takes textFieldColors' default.
 */
object TextFieldDefaults {
    val instance: TextFieldDefaults get() = this

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun colors(
        textColor: Any?,
        disabledTextColor: Any?,
        backgroundColor: Any?,
        cursorColor: Any?,
        focusedIndicatorColor: Any?,
        unfocusedIndicatorColor: Any?,
        disabledIndicatorColor: Any?,
        leadingIconColor: Any?,
        composer: Composer,
        changed: Int,
    ): TextFieldColors = composer.compose {
        fun pick(value: Any?, default: Color) = loweredColor(value).takeIf { it != Color.Unspecified } ?: default
        val onSurface = MaterialTheme.colors.onSurface
        val text = pick(textColor, LocalContentColor.current.copy(LocalContentAlpha.current))
        androidx.compose.material.TextFieldDefaults.textFieldColors(
            textColor = text,
            disabledTextColor = pick(disabledTextColor, text.copy(ContentAlpha.disabled)),
            backgroundColor = pick(backgroundColor, onSurface.copy(alpha = 0.12f)),
            cursorColor = pick(cursorColor, MaterialTheme.colors.primary),
            focusedIndicatorColor = pick(focusedIndicatorColor, MaterialTheme.colors.primary.copy(alpha = ContentAlpha.high)),
            unfocusedIndicatorColor = pick(unfocusedIndicatorColor, onSurface.copy(alpha = 0.42f)),
            disabledIndicatorColor = pick(disabledIndicatorColor, onSurface.copy(alpha = 0.42f).copy(alpha = ContentAlpha.disabled)),
            leadingIconColor = pick(leadingIconColor, onSurface.copy(alpha = 0.54f)),
        )
    }
}
