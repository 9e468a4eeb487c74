package observers

import androidx.lifecycle.Observer

/** An observer ([kind] 0: of the app events, 1: of the live value) putting each value into [state]. */
class LifecycleCallback(val scope: Any?, val state: Any?, val holder: Any?, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (state as androidx.compose.runtime.MutableState<Any?>?)?.value = value
    }
}
