package presses

import androidx.compose.foundation.interaction.PressInteraction

/** The presses a ripple has seen but not drawn yet (it has no size before its first layout). */
class PressTracker {
    val pending: MutableList<PressInteraction> = mutableListOf()
}
