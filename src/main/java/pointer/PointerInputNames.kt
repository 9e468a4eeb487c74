package pointer

/** A scope that handles pointer input. */
interface PointerScope

/** A pointer-input node: [nextChange] waits for the next pointer change (null when input ends); [awaitEvents] runs a task over them. */
interface PointerNode : PointerScope {
    suspend fun nextChange(): PointerChange?

    suspend fun awaitEvents(task: PointerTask): Any? = task.run(this)
}

/** A task run over a node's pointer events. */
fun interface PointerTask {
    suspend fun run(node: PointerNode): Any?
}

/** A pointer's change: its id, packed position, whether it is pressed, and the move along the list since the last change. */
class PointerChange(val id: Long, val position: Long, val pressed: Boolean = true, val delta: Int = 0)
