package app.animation2

import androidx.compose.animation.ExitTransition

/** Exit transitions of the navigation graphs. */
object TransitionPreset {
    /** No exit animation. */
    @JvmField
    val none: ExitTransition = ExitTransition.None
}
