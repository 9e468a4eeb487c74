package ripple

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import presses.PressTracker

/** A ripple (Compose material's ripple node, SuspendRunner kind 22): it draws the interactions of its source. */
interface InteractionObserver {
    val interactionSource: InteractionSource

    /** Shows [interaction]; presses that cannot be drawn yet wait in [pending]. */
    fun onInteraction(interaction: Interaction, pending: PressTracker)
}
