/*
 * Undoes one of two registrations, chosen by kind. A nonzero kind removes an AlarmScheduler from
 * its ObserverGroup under the group lock, dropping and stopping the group once it is empty. A zero
 * kind removes a pending runnable from a HandlerHolder's handler.
 */
package app.async

import app.coroutines.DisposableHandle
import app.coroutines.PendingRunnable
import app.scheduler.AlarmScheduler
import app.watch.ObserverGroup

class CleanupTask(
    @JvmField val kind: Int,
    @JvmField val ref: Any,
    @JvmField val payload: Any
) : DisposableHandle {

    override fun run() {
        if (kind != 0) {
            val key = ref as String
            val observer = payload as AlarmScheduler
            synchronized(ObserverGroup.lock) {
                val group = ObserverGroup.map[key]
                if (group != null) {
                    group.observers.remove(observer)
                    if (group.observers.isEmpty()) {
                        ObserverGroup.map.remove(key)
                        group.stopWatching()
                    }
                }
                // Returning inside the lock keeps the observer path from reaching the handler
                // cast.
                return
            }
        }
        val holder = ref as HandlerHolder
        holder.handler.removeCallbacks(payload as PendingRunnable)
    }
}
