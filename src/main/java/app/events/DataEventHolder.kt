package app.events

/** A data event, found by its key. */
interface DataEventHolder {
    fun key(): Any?
}
