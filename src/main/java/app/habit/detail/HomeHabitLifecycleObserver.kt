/*
 * Ties the HomeHabit entry in the app-wide scope registry to an owner's lifecycle. The entry is
 * registered on ON_CREATE and unregistered on ON_DESTROY; other events are ignored.
 * HabitDetailFragment adds this observer in its constructor.
 */
package app.habit.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.scopes.ScopeRegistry
import app.scopes.AppScopes

class HomeHabitLifecycleObserver() : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            val registry: ScopeRegistry = AppScopes.registry
            registry.register("HomeHabit")
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            AppScopes.registry.unregister("HomeHabit")
        }
    }
}
