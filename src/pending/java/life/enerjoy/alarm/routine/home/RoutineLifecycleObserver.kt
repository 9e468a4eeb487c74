/*
 * Ties the "Routine" module view-model store to a lifecycle: it registers the name on ON_CREATE
 * and unregisters it on ON_DESTROY, ignoring every other event.
 */
package life.enerjoy.alarm.routine.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

class RoutineLifecycleObserver : LifecycleEventObserver {

    /**
     * Must match the name RoutineLogProvider looks up.
     */
    private val routineName = "Routine"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            ModuleViewModelStoreOwner.register(routineName)
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            ModuleViewModelStoreOwner.unregister(routineName)
        }
    }
}
