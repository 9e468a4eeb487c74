package app.profile.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.AppScopes

class ProfileLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The scope is entered on create and left on destroy; other events are ignored.
        if (event === Lifecycle.Event.ON_CREATE) {
            AppScopes.registry.enterScope("Profile")
        }
        if (event === Lifecycle.Event.ON_DESTROY) {
            AppScopes.registry.exitScope("Profile")
        }
    }
}
