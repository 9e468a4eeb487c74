package app.detail.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import ui.Easings

class OffsetAnimationJob(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val offset: Float,
    private val listState: MutableTransitionState<Boolean>,
    private val kind: Int,
) {
    /**
     * The list is hidden only after the 100 ms move finishes. If the move is cancelled,
     * targetState stays unchanged.
     */
    suspend operator fun invoke() {
        animatable.animateTo(offset + 70.0F, tween(100, easing = Easings.DEFAULT))
        listState.targetState = false
    }
}
