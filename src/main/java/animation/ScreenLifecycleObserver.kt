/*
 * Maps switchId to a scope name, registers that name with AppScopes.registry on ON_CREATE and
 * unregisters it on ON_DESTROY, so the scope stays registered for the owner's lifetime; other
 * events are ignored.
 */
package animation

import app.scopes.AppScopes

class ScreenLifecycleObserver(val switchId: Int) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        // Several ids share one scope name; any id not listed, such as 26, falls to Motivation.
        val scope = when (switchId) {
            1 -> "drink_edit"
            2, 4, 5, 6, 0, 3, 16, 17, 24, 25 -> "HomeHabit"
            7, 8 -> "StatViewModel"
            9 -> "AccountLogin"
            11, 10 -> "LoginViewModel"
            13, 12, 15, 14 -> "Profile"
            18, 19, 20, 23, 22 -> "MoodShared"
            21 -> "HabitEdit"
            else -> "Motivation"
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            AppScopes.registry.register(scope)
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            AppScopes.registry.unregister(scope)
        }
    }
}
