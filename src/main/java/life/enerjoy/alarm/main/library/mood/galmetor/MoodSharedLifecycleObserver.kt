/*
 * Ties the module-wide view-model store named by moduleName to a lifecycle: ON_CREATE retains it
 * and ON_DESTROY releases it, so each observed owner holds one reference while alive.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import life.enerjoy.ui.platform.ModuleViewModelStoreOwner as ModuleViewModelStores

internal class MoodSharedLifecycleObserver : LifecycleEventObserver {
    companion object {
        /**
         * Must equal the literal MoodSharedStoreProvider passes to storeOwner, or the retained
         * store and the one read would differ.
         */
        internal val moduleName = "MoodShared"
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            ModuleViewModelStores.retain(moduleName)
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            ModuleViewModelStores.release(moduleName)
        }
    }
}
