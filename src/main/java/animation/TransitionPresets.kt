package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

/** Enter transitions of the navigation graphs. */
object EnterTransitionPreset {
    /** No enter animation. */
    @JvmField
    val none: EnterTransition = EnterTransition.None
}
