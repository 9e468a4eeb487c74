package velocity

/** The samples of one axis of a velocity tracker. */
interface AxisTracker {
    val samples: Array<Any?>
    var index: Int
}

/** A drag's velocity tracker: one tracker per axis and the time of the last sample. */
interface DragVelocityTracker {
    val xTracker: Any
    val yTracker: Any
    var lastTime: Long

    /** The velocity (packed x/y) capped at [maximum] (packed x/y). */
    fun calculate(maximum: Long): Long

    /** Adds the position of [change] ([offset]: packed x/y added to it). */
    fun addChange(change: Any, offset: Long)
}
