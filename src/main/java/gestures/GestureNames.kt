package gestures

/** Where a bring-into-view request wants content. */
interface BringIntoViewTarget

/** A node that scrolls content into view: its direction and scroll logic. */
interface ContentInViewNode {
    val forwardScroll: Boolean
    val scrollLogic: ScrollLogic
}

/** Maps deltas between the caller's and the scrollable's orientation. */
interface ScrollLogic {
    fun reverseDelta(delta: Float): Float
    fun toOffset(delta: Float): Long
    fun reverseOffset(offset: Long): Long
    fun toDelta(offset: Long): Float
    fun scrollBy(scope: Any?, offset: Long, source: Int): Long
    val dispatchScope: Any?
}

/** The scope a scroll animation runs in. */
interface ScrollingScope {
    val logic: ScrollLogic
}

/** The target of a decay fling. */
interface DecayFlingTarget

/** Consumes scroll deltas and answers how much it used. */
interface ScrollConsumer {
    fun scrollBy(delta: Float): Float
}

/** A draggable node: where its drag events go (null before the drag starts). */
interface DragPointerNode {
    val dragEvents: DragEventSink?
}

/** Takes a drag's events. */
interface DragEventSink {
    fun send(event: Any)
}

/** A drag ended with [velocity] (packed x/y). */
data class DragStopped(val velocity: Long)
