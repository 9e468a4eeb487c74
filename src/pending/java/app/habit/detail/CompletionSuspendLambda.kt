/*
 * Plays the item's completion exit only when the unconfirmed state is shown: it calls onLeave,
 * starts three child animations, waits for a 100 ms move of suppressedTodayDate to the target
 * offset, then starts the exit, hands the current item to baseline and calls dismissDueDate 10 ms
 * later.
 */
package app.habit.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import habit.model.HabitItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layout.Modifier2

suspend fun CoroutineScope.completion(
    showUnconfirmed: MutableState<Boolean>,
    onLeave: () -> Unit,
    suppressedTodayDate: Animatable<Float, AnimationVector1D>,
    elementDims: Modifier2,
    baseline: (HabitItemData) -> Unit,
    dismissDueDate: () -> Unit,
    pastEmphasisAnim: Animatable<Float, AnimationVector1D>,
    beginUnconfirmed: Animatable<Float, AnimationVector1D>,
    startPastCarouselOffset: Animatable<Float, AnimationVector1D>,
    confirmOutAnim: Float,
    startPastCounterExit: Animatable<Float, AnimationVector1D>,
    anim: MutableState<HabitItemData>,
) {
    if (!showUnconfirmed.value) return
    onLeave()
    // These run concurrently in the receiver scope and are not awaited here.
    launch { completeItem(pastEmphasisAnim) }
    launch { resetItem(beginUnconfirmed) }
    launch { swipeItem(startPastCarouselOffset, confirmOutAnim, elementDims) }
    suppressedTodayDate.animateTo(
        targetValue = elementDims.targetOffset,
        animationSpec = tween(durationMillis = 100),
    )
    launch { exitItem(startPastCounterExit) }
    // The item is read after the move, so a value set during it is the one passed.
    val item = anim.value
    baseline(item)
    delay(10)
    dismissDueDate()
}
