package app.scopes

import androidx.lifecycle.ViewModelStore

/**
 * Named view-model scopes shared by several screens ("drink_edit", "HomeHabit", ...). A screen
 * registers the scope while it lives; the scope's [ViewModelStore] is cleared when the last
 * registered screen unregisters.
 */
object AppScopes {
    val registry = ScopeRegistry()

    /** The scope [name]; its [Scope.get] gives the scope's store. */
    fun scope(name: String): Scope = Scope(name)

    class Scope(val name: String) {
        fun get(): ViewModelStore = registry.viewModelStore(name)
    }
}

class ScopeRegistry {
    private val stores = HashMap<String, ViewModelStore>()
    private val counts = HashMap<String, Int>()

    @Synchronized
    fun register(name: String) {
        counts[name] = (counts[name] ?: 0) + 1
        stores.getOrPut(name) { ViewModelStore() }
    }

    @Synchronized
    fun unregister(name: String) {
        val count = (counts[name] ?: 0) - 1
        if (count > 0) {
            counts[name] = count
            return
        }
        counts.remove(name)
        stores.remove(name)?.clear()
    }

    /** The store of [name], created when the scope has none yet. */
    @Synchronized
    fun viewModelStore(name: String): ViewModelStore = stores.getOrPut(name) { ViewModelStore() }
}
