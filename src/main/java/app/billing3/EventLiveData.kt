package app.billing3

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData that carries events from view models to their screens. [send] (and its other names)
 * sets the value at once on the main thread and posts it from any other thread. [channel] only
 * tells channels of one owner apart in logs.
 */
open class EventLiveData<T>(val channel: Int = 0) : MutableLiveData<T>() {

    /** Set when a value is sent; a single-delivery observer clears it when it takes the value. */
    val pending = java.util.concurrent.atomic.AtomicBoolean(false)

    fun send(value: T) {
        pending.set(true)
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun emit(value: T) = send(value)

    fun post(value: T) = send(value)

    fun tryEmit(value: T): Boolean {
        send(value)
        return true
    }

    override fun toString(): String = "EventLiveData(channel=$channel, value=$value)"
}
