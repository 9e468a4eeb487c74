package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInVertically
import androidx.compose.ui.unit.IntOffset

/* AnimatedVisibility names of the lowered composables in alarm.schedule.edit.ContentLambda. */

object Transitions {
    /** slideInVertically: [initialOffsetY] maps the full height to the starting y offset. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun slideIn(animationSpec: FiniteAnimationSpec<*>, initialOffsetY: (Any?) -> Any?): EnterTransition =
        slideInVertically(animationSpec as FiniteAnimationSpec<IntOffset>) { fullHeight -> initialOffsetY(fullHeight) as Int }
}
