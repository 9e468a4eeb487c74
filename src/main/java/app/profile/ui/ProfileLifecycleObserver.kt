/*
 * Ties a "Profile" entry in AppScopes.registry to a lifecycle: it is registered on ON_CREATE and
 * unregistered on ON_DESTROY. Every other event is ignored, and the same key string is used in
 * both calls so they pair up.
 */
package app.profile.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.scopes.AppScopes

class ProfileLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            AppScopes.registry.register("Profile")
        }
        if (event === Lifecycle.Event.ON_DESTROY) {
            AppScopes.registry.unregister("Profile")
        }
    }
}
