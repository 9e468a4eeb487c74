package app.animation2

/** A timestamp of an animated element (TransformAction 22 only checks the type). */
class ElementTimestamp

/**
 * A seekable transition state as its duration recalculation (TransformAction 23) reads it: the
 * total duration, the block that reads the animations' durations, and the running seek, if any.
 */
abstract class MutableNode {
    abstract val totalDuration: Long
    abstract val updateBlock: () -> Unit
    abstract val seekState: SeekProgress?

    /** Drops the seek because its offset lies past the new total duration. */
    abstract fun resetSeek()

    /** Starts seeking to the new total duration. */
    abstract fun startSeek()
}

/** A running seek: where it is ([offset], [fraction]) and how far it still has to go. */
class SeekProgress(
    var offset: Long,
    var total: Long,
    var spec: Any?,
    var remainingNanos: Long,
    val fraction: FloatArray,
)
