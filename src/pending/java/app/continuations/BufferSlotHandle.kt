package app.continuations

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

/** Clears this handle's buffer slot in [owner] if the slot still holds it. */
class BufferSlotHandle(
    val owner: BufferOwner,
    val index: Long,
    val item: Any?,
    val continuation: CancellableContinuation<*>,
) : DisposableHandle {
    override fun dispose() {
        synchronized(owner) {
            // An index below head no longer belongs to this handle, so there is nothing to clear.
            if (index < owner.head()) return
            val slots = owner.slots!!
            // The mask needs a power-of-two slot count; index 10 in 8 slots maps to 2.
            if (slots[index.toInt() and (slots.size - 1)] !== this) return

            FlowFactory.clearSlot(slots, index, FlowFactory.emptySlot)
            // Signal only after clearing, while still holding the owner's lock.
            owner.trySignal()
        }
    }
}
