/*
 * Supplies the view-model store registered under "Routine", looking it up again on each
 * invocation.
 */
package life.enerjoy.alarm.routine.home

import androidx.lifecycle.ViewModelStore
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

class RoutineLogProvider : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ModuleViewModelStoreOwner.get("Routine").store()
}
