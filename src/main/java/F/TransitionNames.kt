@file:Suppress("ClassName", "UNCHECKED_CAST")

package F

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.ui.unit.IntOffset

/** R8-merged enter transitions of compose-animation (EnterExitTransitionKt). */
object M_2 {
    /** slideInVertically(spec, initialOffsetY) */
    @JvmStatic
    fun l(spec: Any, initialOffsetY: (Int) -> Int): EnterTransition =
        slideInVertically(spec as FiniteAnimationSpec<IntOffset>, initialOffsetY)

    /** fadeIn(spec) with the default initial alpha ([mask] bit 2). */
    @JvmStatic
    fun d(spec: Any?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || spec == null) fadeIn() else fadeIn(spec as FiniteAnimationSpec<Float>)
}

/** ExitTransition.Companion: [b] is no exit animation. */
object T_2 {
    @JvmField
    val b: ExitTransition = ExitTransition.None
}
