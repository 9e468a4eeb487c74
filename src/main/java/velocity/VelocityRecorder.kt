package velocity

/** Tracks pointer positions over time to compute a fling velocity. */
typealias VelocityRecorder = androidx.compose.ui.input.pointer.util.VelocityTracker
