package app.mood

import androidx.compose.ui.graphics.Color

/** Colours of a removable text chip: its background and its text. */
class ChipStyle(val background: Color, val content: Color)
