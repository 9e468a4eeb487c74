/*
 * Runs the reveal animation unless reduced motion is on or the start offset is negative: after 50
 * ms it starts four child animations in the receiver scope, then suspends while revealProgress
 * animates to revealAnim with the given spec.
 */
package app.habit.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layout.Modifier2

suspend fun CoroutineScope.revealAnimation(reduceMotion: Boolean,
                                      sizeInfo: Modifier2,
                                      revealProgress: Animatable<Float, AnimationVector1D>,
                                      revealAnim: Float,
                                      animationSpec: AnimationSpec<Float>,
                                      countAlpha: Animatable<Float, AnimationVector1D>,
                                      drafting: MutableState<Any>,
                                      clippingOffset: MutableState<Any>,
                                      badgeClip: Animatable<Float, AnimationVector1D>,
                                      draftOffset: Animatable<Float, AnimationVector1D>,
                                      draftAlpha: Animatable<Float, AnimationVector1D>
) {
    if (reduceMotion) return
    // A start offset of 0 still animates; only values below zero skip.
    if (sizeInfo.startOffset < 0f) return

    delay(50)

    // Launched children are not joined, so the function can return while they still run.
    launch { suppressOverlay(countAlpha, drafting, animationSpec, clippingOffset) }

    launch { CoroutineTaskLambda(badgeClip, animationSpec) }
    launch { resetDraft(draftOffset) }
    launch { toggleProgress(draftAlpha) }

    // Adding 0f leaves revealAnim unchanged, so a revealAnim of 1 targets exactly 1.
    val revealTo = 0f + revealAnim
    revealProgress.animateTo(
        targetValue = revealTo,
        animationSpec = animationSpec,
    )
}
