package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.ui.unit.IntOffset

/* AnimatedVisibility names of the lowered composables in alarm.schedule.edit.ContentLambda. */

object Transitions {
    /** fadeIn(animationSpec) (mask [defaults]: the initial alpha stays 0). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun enterWith(animationSpec: FiniteAnimationSpec<*>, defaults: Int): EnterTransition =
        fadeIn(animationSpec as FiniteAnimationSpec<Float>)

    /** slideInVertically: [initialOffsetY] maps the full height to the starting y offset. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun slideIn(animationSpec: FiniteAnimationSpec<*>, initialOffsetY: (Any?) -> Any?): EnterTransition =
        slideInVertically(animationSpec as FiniteAnimationSpec<IntOffset>) { fullHeight -> initialOffsetY(fullHeight) as Int }
}
