package app.header

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The header of a habit list: which of its items is picked ([selectedPosition], null = none). */
class HabitHeaderFormatter {
    var selectedPosition: Int? by mutableStateOf(null)
}
