/*
 * Enters a named scope when an observed lifecycle reaches ON_CREATE and exits the same name at
 * ON_DESTROY, choosing the name from screenKind. Kinds 0 and 2 use AddMultiHabit, kind 7 uses
 * HomeHabit, and kind 1 or any other value uses HabitEdit. Entering goes through
 * ScopeRegistry.enter, while exiting goes through AppScopes.registry.exit.
 */
package app.discover

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.scopes.AppScopes
import app.util4.ScopeRegistry

/**
 * screenKind is fixed at construction, so one observer pairs every enter with an exit of the same
 * name.
 */
class HabitScreenObserver(@JvmField val screenKind: Int) : LifecycleEventObserver {
    /**
     * Events other than ON_CREATE and ON_DESTROY leave the registry untouched. Each branch tests
     * the two events separately.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.screenKind) {
            0 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    val registry = AppScopes.registry
                    ScopeRegistry.enter("AddMultiHabit")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AppScopes.registry.exit("AddMultiHabit")
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    val registry = AppScopes.registry
                    ScopeRegistry.enter("HabitEdit")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AppScopes.registry.exit("HabitEdit")
                }
            }
            2 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    val registry = AppScopes.registry
                    ScopeRegistry.enter("AddMultiHabit")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AppScopes.registry.exit("AddMultiHabit")
                }
            }
            7 -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    val registry = AppScopes.registry
                    ScopeRegistry.enter("HomeHabit")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AppScopes.registry.exit("HomeHabit")
                }
            }
            else -> {
                // Kinds 3 to 6 and any other unlisted value land here and share the HabitEdit name
                // with kind 1.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val registry = AppScopes.registry
                    ScopeRegistry.enter("HabitEdit")
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AppScopes.registry.exit("HabitEdit")
                }
            }
        }
    }
}
