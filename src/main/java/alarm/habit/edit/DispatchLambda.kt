package alarm.habit.edit

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** Kind 1: the vertical offset (px) held in [offsetState], as a Modifier.offset provider. */
class DispatchLambda(@JvmField val offsetState: MutableIntState, @JvmField val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, offsetState.intValue)
}
