/*
 * After a drag, and only when parent scrolling is allowed, animates the offset to 0 or to
 * revealAmount, whichever half it lies in.
 */
package app.timepicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class DragSettleAction(
    private val allowParentToScroll: Boolean,
    private val target: Animatable<Float, AnimationVector1D>,
    private val revealAmount: Float
) {

    suspend fun makeDragSettle() {

        val allowParentToScroll = allowParentToScroll

        if (!allowParentToScroll) return

        val value = target.value
        val revealAmount = revealAmount

        // With revealAmount -100, value -30 is above -50 and returns to 0, while value -70 goes to
        // -100.
        if (value < 0f && target.value > revealAmount / 2) {

            target.animateTo(0f)

        } else if (target.value < 0f && target.value > revealAmount) {

            target.animateTo(revealAmount)

        }
    }
}
