/*
 * Ties the "drink_edit" registry entry to an owner's lifecycle: it calls register on ON_CREATE and
 * unregister on ON_DESTROY, and ignores all other events.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.scopes.AppScopes

class DrinkEditLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            AppScopes.registry.register("drink_edit")
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            AppScopes.registry.unregister("drink_edit")
        }
    }
}
