package handling

import interaction.Interaction

/** Reacts to a component's interactions. */
fun interface InteractionHandler {
    suspend fun handle(interaction: Interaction)
}
