/*
 * Registers the fixed name "AddMultiHabit" in AppScopes.registry when its lifecycle owner is
 * created and unregisters it when the owner is destroyed, so the entry lasts exactly as long as
 * the owner.
 */
package ai.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.scopes.AppScopes

internal class AddMultiHabitObserver(
    private val tag: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            AppScopes.registry.register("AddMultiHabit")
        }
        if (event === Lifecycle.Event.ON_DESTROY) {
            AppScopes.registry.unregister("AddMultiHabit")
        }
    }
}
