package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's shared colours.
 */
object AppColors {
    /** Background of the light pages (settings, profile, debug). */
    val pageBackground = Color(0xFFF7F7FF)

    /** Text of titles and headlines. */
    val titleText = Color(0xFF16161A)

    /** Fill of the app's main (purple) buttons. */
    val buttonBackground = Color(0xFF7E4CEE)

    /** Dark text on light pages (name input). */
    val text = Color(0xFF16161A)
}
