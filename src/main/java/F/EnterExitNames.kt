@file:Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package F

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.unit.IntSize

// More of compose-animation's EnterExitTransitionKt (object F.M_2) in its compiled form; a set bit of
// the mask takes that parameter's default.

/** expandVertically(animationSpec, expandFrom, clip, initialHeight); mask 15 takes all defaults. */
fun M_2.c(spec: Any?, mask: Int): EnterTransition =
    if (mask and 1 != 0 || spec == null) expandVertically() else expandVertically(spec as FiniteAnimationSpec<IntSize>)

/** shrinkVertically(animationSpec, shrinkTowards, clip, targetHeight); mask 15 takes all defaults. */
fun M_2.j(spec: Any?, mask: Int): ExitTransition =
    if (mask and 1 != 0 || spec == null) shrinkVertically() else shrinkVertically(spec as FiniteAnimationSpec<IntSize>)

/** fadeOut(spec) with the default target alpha ([mask] bit 2). */
fun M_2.f(spec: Any?, mask: Int): ExitTransition =
    if (mask and 1 != 0 || spec == null) fadeOut(spring(stiffness = 400f)) else fadeOut(spec as FiniteAnimationSpec<Float>)
