package app.widget.compose

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImage

/**
 * A habit's round icon loaded from [iconUrl]; [placeholder] shows while it loads and [error] when
 * it cannot be loaded.
 */
@Composable
fun HabitCardComponent(iconUrl: String, modifier: Modifier, placeholder: Painter, error: Painter) {
    AsyncImage(
        model = iconUrl,
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
        placeholder = placeholder,
        error = error,
    )
}
