package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle

/**
 * [text] in [style], drawn over an outline of the same text: a stroke [strokeWidthPx] pixels wide
 * in [strokeColor].
 */
@Composable
fun OutlinedText(modifier: Modifier, text: String, style: TextStyle, strokeWidthPx: Int, strokeColor: Color) {
    Box(modifier = modifier) {
        Text(text = text, style = style.copy(color = strokeColor, drawStyle = Stroke(width = strokeWidthPx.toFloat())))
        Text(text = text, style = style)
    }
}
