// Stand-ins for the Facebook SDK's app-event queue (AppEventQueue, AppEventStore, the flush timer;
// analytics SDK not rebuilt here): events stay in memory and a flush drops them, nothing is sent.
package events

import java.util.concurrent.ScheduledFuture
import store.EventCollection

/** Why the queue is flushed. */
enum class FlushReason { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }

object EventQueue {
    @Volatile
    @JvmField
    var scheduledFuture: ScheduledFuture<*>? = null

    @Volatile
    @JvmField
    var eventCollection: EventCollection = EventCollection(0)

    /** Sends the queued events; without the SDK's server they are dropped. */
    @JvmStatic
    fun flush(reason: FlushReason) {
        eventCollection = EventCollection(0)
    }
}

object EventFileStore {
    /** The collection last saved. */
    @Volatile
    var saved: EventCollection? = null
        private set

    @JvmStatic
    fun save(collection: EventCollection) {
        saved = collection
    }
}

object EventCache {
    /** Writes the in-memory events to the store. */
    @JvmStatic
    fun persistToDisk() = EventFileStore.save(EventQueue.eventCollection)
}
