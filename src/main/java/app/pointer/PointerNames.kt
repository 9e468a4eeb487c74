package app.pointer

/** A pointer change: the position moved since the last event (packed offset) and whether it was consumed. */
class PageResponse(val positionChange: Long) {
    var consumed = false
        private set

    fun consume() {
        consumed = true
    }
}

object PointerMath {
    /** The position change of [change]; with [ignoreConsumed] false a consumed change counts as none. */
    fun positionDelta(change: PageResponse, ignoreConsumed: Boolean): Long =
        if (!ignoreConsumed && change.consumed) 0L else change.positionChange
}
