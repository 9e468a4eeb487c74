package app.core

/** In-process events by name: handlers registered for a name get every value posted to it. */
object EventBus {
    private val handlers = HashMap<String, MutableList<(Any?) -> Unit>>()

    @Synchronized
    fun register(event: String, handler: (Any?) -> Unit) {
        handlers.getOrPut(event) { mutableListOf() }.add(handler)
    }

    @Synchronized
    fun unregister(event: String, handler: (Any?) -> Unit) {
        handlers[event]?.remove(handler)
    }

    fun post(event: String, value: Any?) {
        val list = synchronized(this) { handlers[event]?.toList() } ?: return
        list.forEach { it(value) }
    }
}
