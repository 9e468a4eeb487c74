/*
 * Resolves the ViewModelStore of the module store owner keyed "MoodShared", the same key
 * MoodSharedLifecycleObserver retains and releases.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import androidx.lifecycle.ViewModelStore

import life.enerjoy.ui.platform.ModuleViewModelStoreOwner as ModuleViewModelStores

internal object MoodSharedStoreProvider : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ModuleViewModelStores.storeOwner("MoodShared").viewModelStore
}
