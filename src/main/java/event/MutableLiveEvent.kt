package event

import androidx.lifecycle.MutableLiveData

/** A LiveData whose values are events: [emit] hands one to the observers (call it on the main thread). */
class MutableLiveEvent<T> : MutableLiveData<T>() {
    fun emit(event: T) {
        value = event
    }
}
