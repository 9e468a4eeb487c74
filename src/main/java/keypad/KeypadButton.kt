package keypad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles

/**
 * One key of a number pad row: a rounded [color] key tinted with [tint], showing [text] or, when
 * given, [content]. It takes 24 weight units of the row.
 */
@Composable
fun RowScope.KeypadButton(
    text: String,
    color: Color,
    tint: Color = Color.Transparent,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.weight(24f).aspectRatio(1.6f)
            .background(color, RoundedCornerShape(12.dp))
            .background(tint, RoundedCornerShape(12.dp))
            .buttonClickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        if (content != null) content() else Text(text = text, color = Color.Black, fontSize = 24.sp, style = AppTextStyles.medium)
    }
}
