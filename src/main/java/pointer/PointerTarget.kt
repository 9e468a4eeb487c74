package pointer

import ui.GestureController

/** Something that reacts to a gesture: [handle] runs the reaction of the given kind. */
fun interface PointerTarget {
    suspend fun handle(controller: GestureController, kind: Int)
}
