package K

import androidx.compose.foundation.gestures.Orientation
import kotlin.coroutines.Continuation

// Stand-ins for Compose foundation gesture internals (private or internal in the library) that only
// the library-copy branches of app.ui.callbacks.CaseDispatchLambda name (27, 28 and the default
// branch); members as those branches use them.

/** A bring-into-view request (R8 `f_2`): the bounds it asks for [a] and the caller waiting for it [b]. */
class f_2(@JvmField val a: () -> Any?, @JvmField val b: Continuation<Unit>)

/** Scrolling logic (R8 `M_2`): whether deltas are reversed [U] and the scroll orientation [Q]. */
class M_2(@JvmField val U: Boolean, @JvmField val Q: Orientation)

/** A drag delta (R8 `l_2`): the packed Offset [a] the pointer moved. */
class l_2(@JvmField val a: Long)

/** A 2D drag's layout (R8 `F0_2`): the orientation [d] the drag is locked to, if any. */
class F0_2(@JvmField val d: Orientation?)

/** The scope a 2D drag reports to (R8 `D0_2`): [a] takes the source and the packed Offset moved. */
fun interface D0_2 {
    fun a(source: Int, delta: Long)
}
