package life.enerjoy.ui.platform

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.scopes.AppScopes

/**
 * The view-model stores of the app's modules ("MoodShared", "HomeHabit", ...), kept in
 * [AppScopes]: a screen retains its module while it lives and releases it when it is destroyed;
 * the module's store is cleared when the last screen releases it.
 */
object ModuleViewModelStoreOwner {
    /** The owner of [module]'s store (the store is created when the module has none yet). */
    fun storeOwner(module: String): ViewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore get() = AppScopes.registry.viewModelStore(module)
    }

    /** Keeps [module]'s store alive until the matching [release]. */
    fun retain(module: String) = AppScopes.registry.register(module)

    /** Ends one [retain] of [module]; the last one clears the store. */
    fun release(module: String) = AppScopes.registry.unregister(module)
}
