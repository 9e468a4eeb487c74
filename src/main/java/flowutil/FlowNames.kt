package flowutil

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector
import presses.PressTracker
import ripple.InteractionObserver

/**
 * Hands each interaction of a ripple's source to the ripple ([observer]) with the presses it
 * still has to draw ([tracker]); [kind] is the index of the merged collector it stands for.
 */
class IndexedCollector(val kind: Int, val tracker: PressTracker, val observer: InteractionObserver) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        observer.onInteraction(value, tracker)
    }
}
