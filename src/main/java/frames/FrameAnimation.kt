package frames

/** A decay animation sampled per frame: its value [spec]-driven at a play time (ms). */
interface FrameAnimation {
    val spec: Any
    fun valueAt(spec: Any, playTimeMs: Long): Float
}
