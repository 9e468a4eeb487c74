@file:Suppress("ClassName")

package Bg

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** DraggableSheet's revealed flag (kind 2): the row is slid fully left, to its (negative) [maxDrag]. */
class DragRevealedCheck(
    private val maxDrag: Float,
    private val kind: Int,
    private val dragOffset: Animatable<Float, AnimationVector1D>,
) : () -> Boolean {
    override fun invoke(): Boolean = dragOffset.value == maxDrag
}
