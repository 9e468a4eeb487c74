package model

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

/** A habit's colour (its ColorScheme) and the colours the editor paints with it. */
typealias HabitColor = ColorScheme

class Palette(@get:JvmName("getBackground") val background: Color)

val HabitColor.palette: Palette get() = Palette(color)
