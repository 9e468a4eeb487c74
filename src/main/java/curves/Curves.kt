package curves

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object Curves {
    /** The standard Material curve (FastOutSlowIn). */
    val standard: Easing get() = FastOutSlowInEasing
}
