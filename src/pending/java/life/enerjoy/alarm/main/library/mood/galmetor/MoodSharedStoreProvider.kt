package life.enerjoy.alarm.main.library.mood.galmetor

import androidx.lifecycle.ViewModelStore

import life.enerjoy.ui.platform.ModuleViewModelStores

internal object MoodSharedStoreProvider : () -> ViewModelStore {
    /**
     * The key must match MoodSharedLifecycleObserver.moduleName, or another store would be used.
     */
    override fun invoke(): ViewModelStore = ModuleViewModelStores.get("MoodShared").viewModelStore
}
