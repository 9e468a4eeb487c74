package widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle

/** [text] in [style] painted with [brush] instead of a colour. */
@Composable
fun GradientText(modifier: Modifier?, text: String, brush: Brush, style: TextStyle) {
    Text(text = text, modifier = modifier ?: Modifier, style = style.copy(brush = brush))
}
