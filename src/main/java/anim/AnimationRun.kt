package anim

import androidx.compose.runtime.State

/** A running fling animation frame as the scroll code reads it: its value, velocity, and a way to stop it. */
interface AnimationRun {
    val valueState: State<Any?>
    fun velocity(): Any
    fun cancel()
}
