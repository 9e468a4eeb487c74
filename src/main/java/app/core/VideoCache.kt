package app.core

import app.events.DataEventHolder

/** Callbacks waiting for a data event, by the event's key; each runs once. */
object VideoCache {
    @JvmField
    val callbacks: MutableMap<Any?, (DataEventHolder) -> Any?> = java.util.concurrent.ConcurrentHashMap()
}
