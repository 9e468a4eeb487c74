package colors

import androidx.compose.ui.graphics.Color

/** Colours written in the config ("#RRGGBB" or "#AARRGGBB"). */
object ColorParsing {
    /** The colour of [hex]; [fallback] when it is empty or malformed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun parse(hex: String?, fallback: Color, defaults: Int): Color {
        if (hex.isNullOrBlank()) return fallback
        return try {
            Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }
}
