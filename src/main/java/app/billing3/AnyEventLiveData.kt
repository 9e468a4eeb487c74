package app.billing3

/** An EventLiveData of any value (as compiled code holds it, without type arguments). */
typealias AnyEventLiveData = EventLiveData<Any?>
