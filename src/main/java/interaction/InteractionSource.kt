package interaction

/** Compose's interaction source (press, focus, hover events of a component). */
typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
