package event

import androidx.lifecycle.Observer

/** Runs [onEvent] for each event a LiveData delivers; an empty (null) value is no event. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) onEvent(value)
    }
}
