package M

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

// R8 names of Compose foundation's interaction types.

/** MutableInteractionSource (R8 `k_2`). */
typealias k_2 = MutableInteractionSource

/** Interaction (R8 `j_2`). */
typealias j_2 = Interaction

/** MutableInteractionSource.tryEmit (R8 `b`). */
fun MutableInteractionSource.b(interaction: Interaction): Boolean = tryEmit(interaction)
