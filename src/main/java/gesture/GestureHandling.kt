package gesture

import interaction.GestureNode
import kotlin.coroutines.Continuation

/** The gesture loop of a pointer node (SuspendRunner kind 8). */
object GestureHandling {
    /** Runs [node]'s gesture detection until it ends; [completion] is the lowered continuation slot (unused). */
    suspend fun awaitGesture(node: GestureNode, completion: Continuation<*>?) {
        node.detectGestures()
    }
}
