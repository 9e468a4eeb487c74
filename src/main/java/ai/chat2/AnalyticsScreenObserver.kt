/*
 * Keeps screenName registered in AppScopes.registry for the lifetime of a lifecycle owner. It
 * registers on ON_CREATE, unregisters on ON_DESTROY and ignores every other event.
 */
package ai.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.scopes.AppScopes

internal class AnalyticsScreenObserver(
    private val screenName: String,
    private val tag: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            AppScopes.registry.register(screenName)
        }
        if (event === Lifecycle.Event.ON_DESTROY) {
            AppScopes.registry.unregister(screenName)
        }
    }
}
