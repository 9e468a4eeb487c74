package remotestate

import androidx.lifecycle.LiveData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A stream of values with listeners added by observe(observer). Built over a LiveData, observe watches it for
 * the life of the process (main thread); otherwise values come from emit().
 */
class Updates<T>(private val source: LiveData<T>? = null) {
    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    fun observe(observer: (T) -> Unit) {
        if (source != null) {
            source.observeForever { observer(it) }
        } else {
            observers.add(observer)
        }
    }

    fun emit(value: T) {
        observers.forEach { it(value) }
    }
}
