package app.icons.color

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/** The colour of the colour key [key] ("Blue"); unknown keys give blue. */
fun resolveColor(key: String): Color =
    (ColorScheme.entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: ColorScheme.BLUE).color
