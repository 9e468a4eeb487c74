package model

import androidx.compose.ui.graphics.Color
import theme.ColorScheme

class Palette(@get:JvmName("getBackground") val background: Color)

val ColorScheme.palette: Palette get() = Palette(color)
