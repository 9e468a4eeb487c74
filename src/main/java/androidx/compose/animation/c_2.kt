@file:Suppress("ClassName", "UNUSED_PARAMETER")

package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** R8 name of AnimationModifierKt as the compiled code calls it. */
object c_2 {
    /** Modifier.animateContentSize(animationSpec) (defaults: the finished listener is left out). */
    @JvmStatic
    fun a(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>, defaults: Int): Modifier =
        modifier.animateContentSize(animationSpec)
}
