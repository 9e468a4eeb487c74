package effects

import androidx.compose.runtime.DisposableEffectResult

/** On dispose stops [observer] observing [live] and removes [appObserver] from the app events ([kind] 1). */
class DisposeCallback(val live: androidx.lifecycle.LiveData<*>, val observer: androidx.lifecycle.Observer<Any?>, val appObserver: Any?, val kind: Int) :
    DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (live as androidx.lifecycle.LiveData<Any?>).removeObserver(observer)
        appstate.AppEvents.changes.remove(appObserver)
    }
}
