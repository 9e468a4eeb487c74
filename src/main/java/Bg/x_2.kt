@file:Suppress("ClassName")

package Bg

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** DraggableSheet's progress (kind 2): how far the sheet is dragged open, 0 (closed) to 1 ([maxDrag] up). */
class x_2(
    private val maxDrag: Float,
    private val kind: Int,
    private val dragOffset: Animatable<Float, AnimationVector1D>,
) : () -> Float {
    override fun invoke(): Float = if (maxDrag <= 0f) 0f else (-dragOffset.value / maxDrag).coerceIn(0f, 1f)
}
