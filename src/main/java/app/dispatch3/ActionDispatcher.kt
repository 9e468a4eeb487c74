package app.dispatch3

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

/**
 * Kind 14: the positioning listener of the guide's floating element (ComposeLambda 4). Once laid out,
 * the element's top is kept above the bottom fifth of [view]: [offsetState] gets the upward shift in
 * px (0 when the element already sits above it), which the element's offset reads.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val view: View,
    @JvmField val offsetState: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val limit = view.height * (1f - 0.2f)
        val top = coordinates.positionInWindow().y - offsetState.intValue
        offsetState.intValue = if (top > limit) (limit - top).toInt() else 0
    }
}
