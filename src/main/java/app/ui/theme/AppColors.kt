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

    /** Near-black fill of dark scrims and buttons (reward dialogs). */
    val transparent_100 = Color(0xFF16161A)

    /** Warm off-white text on dark backgrounds. */
    val basicBone = Color(0xFFF4EFE6)

    /** Gold accent (coins, rewards). */
    val gold = Color(0xFFFFC93C)

    /** Dark text on light pages (name input). */
    val text = Color(0xFF16161A)

    /** Main text on light pages. */
    val textPrimary = Color(0xFF16161A)

    /** Secondary text on light pages (the manage-tasks row's Copy action). */
    val textSecondary = Color(0xFF5C5C66)

    /** The app's main purple (cursors, selected marks). */
    val primary = Color(0xFF7E4CEE)

    /** Accent of highlighted entries. */
    val accent = Color(0xFF7D45F8)

    /** Dark background of the library sheets (motivation categories). */
    val background = Color(0xFF16161A)

    /** Background of the full-screen library dialogs (motivation themes). */
    val dialogBackground = Color(0xFF16161A)

    /** The background behind the guide pages' videos. */
    val backgroundColor: Color get() = pageBackground

    /** Background of the guide's question pages (tripleQuestionPage). */
    val surface = Color.White
}
