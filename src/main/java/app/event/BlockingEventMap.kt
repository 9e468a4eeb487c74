package app.event

import app.billing3.EventLiveData

/**
 * An event channel whose observers receive each enqueued event (RateManager's pending rate
 * timings).
 */
class BlockingEventMap(channel: Int) : EventLiveData<Any?>(channel) {

    fun enqueue(event: Any?) = send(event)
}
