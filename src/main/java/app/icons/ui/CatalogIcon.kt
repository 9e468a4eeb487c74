package app.icons.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A habit icon: the picture at asset [imagePath] (drawn in its own colours; [tint] is the habit
 * colour it belongs to) on a light circle of [background].
 */
@Composable
fun CatalogIcon(imagePath: String, modifier: Modifier, tint: Color, background: Color) {
    Box(
        modifier = modifier.background(background.copy(alpha = 0.2f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = "file:///android_asset/$imagePath",
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(6.dp),
        )
    }
}
