package app.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * Keeps a back stack entry in the list of visible entries while it is started. In inspection mode
 * the entry is listed at once.
 */
class ScheduleCallback(
    private val isInspecting: Boolean,
    private val visibleEntries: List<*>,
    private val entry: NavBackStackEntry,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        @Suppress("UNCHECKED_CAST")
        val entries = visibleEntries as MutableList<NavBackStackEntry>
        if (isInspecting && !entries.contains(entry)) {
            entries.add(entry)
        }
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
            entries.add(entry)
        }
        if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(entry)
        }
    }
}
