package K

import androidx.compose.foundation.gestures.Orientation
import kotlin.coroutines.Continuation

// Stand-ins for Compose foundation gesture internals (private or internal in the library) that only
// the library-copy branches of app.ui.callbacks.CaseDispatchLambda name (27, 28 and the default
// branch); members as those branches use them.

/** A bring-into-view request: the bounds it asks for [currentBounds] and the caller waiting for it [continuation]. */
class BringIntoViewRequest(@JvmField val currentBounds: () -> Any?, @JvmField val continuation: Continuation<Unit>)

/** Scrolling logic: whether deltas are reversed [reverseDirection] and the scroll orientation [orientation]. */
class ScrollingLogic(@JvmField val reverseDirection: Boolean, @JvmField val orientation: Orientation)

/** A 2D drag's layout: the orientation [orientationLock] the drag is locked to, if any. */
class Drag2DLayout(@JvmField val orientationLock: Orientation?)

/** The scope a 2D drag reports to: [dragBy] takes the source and the packed Offset moved. */
fun interface Drag2DScope {
    fun dragBy(source: Int, delta: Long)
}
