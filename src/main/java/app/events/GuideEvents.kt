package app.events

import androidx.lifecycle.Observer
import app.session.AccountManager
import app.session.LoginState

/** Events the guide and subscription screens follow while they are shown. */
object GuideEvents {
    /** Observers told (with Unit) each time the login state changes. */
    @JvmField
    val observers = LoginChangeObservers()
}

/** Registered observers receive Unit whenever [AccountManager.loginState] changes. */
class LoginChangeObservers {
    private val registered = HashMap<Observer<Any?>, Observer<LoginState>>()

    fun register(observer: Observer<Any?>) {
        var first = true
        val forward = Observer<LoginState> {
            // observeForever delivers the current value at once; only later changes are events.
            if (first) first = false else observer.onChanged(Unit)
        }
        registered[observer] = forward
        AccountManager.loginState.observeForever(forward)
    }

    fun unregister(observer: Observer<Any?>) {
        registered.remove(observer)?.let { AccountManager.loginState.removeObserver(it) }
    }
}
