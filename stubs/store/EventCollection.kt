// Stand-in for the Facebook SDK's app-event collection (analytics SDK not rebuilt here): events grouped
// by the app id and user they are sent for.
package store

class EventCollection(private val kind: Int) {
    /** The app id and user an event group belongs to. */
    data class AccessKey(val appId: String, val userId: String?)

    private val events = HashMap<AccessKey, MutableList<String>>()

    fun add(key: AccessKey, event: String) {
        synchronized(events) { events.getOrPut(key) { ArrayList() }.add(event) }
    }

    fun keySet(): Set<AccessKey> = synchronized(events) { HashSet(events.keys) }
}
