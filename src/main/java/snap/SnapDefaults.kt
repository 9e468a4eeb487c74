package snap

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SnapDefaults {
    /** The slowest release that still counts as a fling (400 dp/s). */
    val minVelocity: Dp get() = 400.dp
}
