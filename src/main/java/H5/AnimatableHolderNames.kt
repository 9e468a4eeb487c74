@file:Suppress("ClassName")

package H5

/** A library holder whose field [animatable] is an Animatable (only MultiStepCoroutine kind 7 reads it). */
interface AnimatableHolder {
    val animatable: Any?
}
