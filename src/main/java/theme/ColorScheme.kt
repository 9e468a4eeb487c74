package theme

import androidx.compose.ui.graphics.Color

/**
 * Colour of a habit. [key] is the name a habit stores ("Blue"); [color] the main colour drawn for
 * it.
 */
enum class ColorScheme(val key: String, val color: Color) {
    RED("Red", Color(0xFFFF6B6B)),
    ORANGE("Orange", Color(0xFFFF9F43)),
    YELLOW("Yellow", Color(0xFFFFC93C)),
    GREEN("Green", Color(0xFF4CD964)),
    BLUE("Blue", Color(0xFF4A90E2)),
    PURPLE("Purple", Color(0xFF9B6CFF)),
    GREY("Grey", Color(0xFF9E9E9E)),
}
