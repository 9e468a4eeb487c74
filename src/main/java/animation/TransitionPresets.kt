package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

/** The scope a navigation transition lambda runs in. */
typealias TransitionScope = AnimatedContentTransitionScope<*>

/** Enter transitions of the navigation graphs. */
object EnterTransitionPreset {
    /** No enter animation. */
    @JvmField
    val none: EnterTransition = EnterTransition.None
}
