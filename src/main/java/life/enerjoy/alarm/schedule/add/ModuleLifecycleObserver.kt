/*
 * Ties the "HabitEdit" module's ViewModelStore to its owner's lifecycle, retaining it on ON_CREATE
 * and releasing it on ON_DESTROY, so it must be added before the owner is created.
 */
package life.enerjoy.alarm.schedule.add

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

/**
 * @Desc module页面生命周期监听
 * 创建对应的module store
 * 销毁对应的module store
 */
class ModuleLifecycleObserver : LifecycleEventObserver {

    /**
     * Must match the store name HabitAddDialog reads, or the retained store is a different one.
     */
    private val moduleName = "HabitEdit"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 创建页面module的ViewModelStore
        if (event == Lifecycle.Event.ON_CREATE) {
            ModuleViewModelStoreOwner.retain(moduleName)
        }
        // 销毁module的ViewModelStore
        if (event == Lifecycle.Event.ON_DESTROY) {
            ModuleViewModelStoreOwner.release(moduleName)

        }
    }
}
