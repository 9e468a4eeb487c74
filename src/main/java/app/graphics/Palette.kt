package app.graphics

import androidx.compose.ui.graphics.Color

/** Colours of full-screen dialogs. */
object Palette {
    /** The page background. */
    val surface: Color = Color.White
}
