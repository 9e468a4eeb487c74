package palette

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** The tints of a habit colour: the card background and the chip. */
class HabitPalette(val color: Color) {
    val cardColor: Color = color.copy(alpha = 0.12f).compositeOver(Color.White)
    val chipColor: Color = color.copy(alpha = 0.35f).compositeOver(Color.White)
}

/** The colour's tints. */
val theme.ColorScheme.palette: HabitPalette get() = HabitPalette(color)
