@file:Suppress("ClassName")

package H5

/** A library holder whose field [c] is an Animatable (only MultiStepCoroutine kind 7 reads it). */
interface AnimatableHolder {
    val c: Any?
}
