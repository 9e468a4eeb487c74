/*
 * Suspending Compose helpers for pull-to-refresh, flings and entrance animations. A pull past its
 * threshold runs a refresh and reports events, then the pull offset animates back to zero. A decay
 * fling feeds per-frame deltas into scrollBy until scrolling stops being consumed. A pager fling
 * first approaches the target, then snaps to a bound found from the visible page offsets, and
 * reports the remaining offset through a callback at each step. Entrance animations are launched
 * side by side after a fixed delay.
 */
package alarm.habit.edit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.sign

/**
 * Runs [refresh] when the pull went past [threshold] and afterwards animates the pull offset back to zero.
 */
internal suspend fun refreshAfterPull(
    threshold: Float,
    onEvent: (RefreshEvent) -> Unit,
    refresh: suspend () -> RefreshEvent,
    pullOffset: MutableFloatState,
    isRefreshing: MutableState<Boolean>,
) {
    // isRefreshing is true only while refresh runs, and the refresh's own event goes to onEvent
    // before it is kept as the result.
    val result: RefreshEvent? = if (pullOffset.floatValue > threshold) {
        isRefreshing.value = true
        onEvent(RefreshStarted)
        val event = refresh()
        onEvent(event)
        isRefreshing.value = false
        event
    } else {
        null
    }
    // With no refresh, or a result other than RefreshSucceeded, the offset is reset and
    // RefreshFinished is not sent.
    if (result !is RefreshSucceeded) {
        resetPullOffset(pullOffset)
        return
    }
    delay(0L)
    // On success, the reset animation completes before RefreshFinished is sent.
    resetPullOffset(pullOffset)
    onEvent(RefreshFinished)
}

suspend fun resetPullOffset(pullOffset: MutableFloatState) {
    // Animates from the current offset to 0 with the default spec and writes each frame back into
    // the state.
    animate(pullOffset.floatValue, 0f) { value, _ -> pullOffset.floatValue = value }
}

/**
 * Decays a fling with [flingDecay] and returns the velocity that was not consumed by scrolling.
 */
internal suspend fun ScrollScope.performDecayFling(
    initialVelocity: Float,
    flingDecay: DecayAnimationSpec<Float>,
): Float {
    // Velocities with a magnitude of at most 1, or NaN, come back unchanged and nothing is
    // scrolled.
    if (!(abs(initialVelocity) > 1f)) return initialVelocity
    var velocityLeft = initialVelocity
    // lastValue tracks the decay position, so each frame scrolls only the change since the
    // previous frame.
    var lastValue = 0f
    val animationState = AnimationState(0f, initialVelocity)
    try {
        animationState.animateDecay(flingDecay) {
            val delta = value - lastValue
            val consumed = scrollBy(delta)
            lastValue = value
            velocityLeft = velocity
            // If scrollBy falls more than 0.5 short of the delta (for example 10 requested and 3
            // consumed), the edge has been hit and the decay stops, keeping its last velocity.
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
    } catch (exception: CancellationException) {
        // On cancellation, the leftover velocity is read from the animation state.
        velocityLeft = animationState.velocity
    }
    return velocityLeft
}

/**
 * Approaches the page the fling would land on and then snaps to the nearest page bound.
 */
internal suspend fun ScrollScope.snapPagerFling(
    pagerState: PagerState,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    snapAnimationSpec: AnimationSpec<Float>,
    calculateFinalSnappingBound: (Float, Float, Float) -> Float,
    initialVelocity: Float,
    onRemainingScrollOffsetUpdate: (Float) -> Unit,
): AnimationResult<Float, AnimationVector1D> {
    // decayOffset is the total distance a decay from 0 would cover at this velocity.
    val decayOffset = decayAnimationSpec.calculateTargetValue(0f, initialVelocity)
    val layoutInfo = pagerState.layoutInfo
    val pageSizeWithSpacing = layoutInfo.pageSize + layoutInfo.pageSpacing
    val approachOffset = if (pageSizeWithSpacing == 0) {
        0f
    } else {
        // A negative velocity counts from the page after the current one.
        val startPage = if (initialVelocity < 0f) pagerState.currentPage + 1 else pagerState.currentPage
        // Example: decayOffset 2500, page plus spacing 1000 and start page 3 give 2 + 3 = 5; the
        // clamp below then limits this to page 4.
        val targetPage = ((decayOffset / pageSizeWithSpacing).toInt() + startPage)
            .coerceIn(0, pagerState.pageCount)
        // At most one page away from the start page.
        val minPage = (startPage.toLong() - 1L).coerceAtLeast(0L)
        val maxPage = (startPage.toLong() + 1L).coerceAtMost(Int.MAX_VALUE.toLong())
        val correctedTargetPage = targetPage.coerceIn(minPage.toInt(), maxPage.toInt())
            .coerceIn(0, pagerState.pageCount)
        // Example: target 4, start 3 and size 1000 give 1000 − 1000 = 0, so the approach covers no
        // distance.
        val distance = (abs((correctedTargetPage - startPage) * pageSizeWithSpacing) - pageSizeWithSpacing)
            .coerceAtLeast(0)
        if (distance == 0) distance.toFloat() else distance * sign(initialVelocity)
    }
    // A NaN approach offset is passed to checkFailed.
    if (approachOffset.isNaN()) {
        checkFailed("calculateApproachOffset returned NaN. Please use a valid value.")
    }
    // remainingScrollOffset keeps the fling's sign and drops by each consumed delta.
    var remainingScrollOffset = sign(initialVelocity) * abs(approachOffset)
    onRemainingScrollOffsetUpdate(remainingScrollOffset)
    val animationState = approach(this, remainingScrollOffset, initialVelocity) { delta ->
        remainingScrollOffset -= delta
        onRemainingScrollOffsetUpdate(remainingScrollOffset)
    }

    val velocity = animationState.velocity
    var lowerBound = Float.NEGATIVE_INFINITY
    var upperBound = Float.POSITIVE_INFINITY
    // lowerBound is the nearest visible page offset at or below 0, and upperBound the nearest at
    // or above 0; offsets −300 and 700 give −300 and 700.
    pagerState.layoutInfo.visiblePagesInfo.forEach { page ->
        val offset = page.offset.toFloat()
        if (offset <= 0f && offset > lowerBound) lowerBound = offset
        if (offset >= 0f && offset < upperBound) upperBound = offset
    }
    // If pages lie on only one side, both bounds take that side's value.
    if (lowerBound == Float.NEGATIVE_INFINITY) lowerBound = upperBound
    if (upperBound == Float.POSITIVE_INFINITY) upperBound = lowerBound
    // At the end of the pager, forward motion pins both bounds to 0, otherwise only the upper
    // bound; the check at the start mirrors this.
    if (!pagerState.canScrollForward) {
        if (isScrollingForward(pagerState, velocity)) {
            lowerBound = 0f
            upperBound = 0f
        } else {
            upperBound = 0f
        }
    }
    if (!pagerState.canScrollBackward) {
        if (!isScrollingForward(pagerState, velocity)) {
            lowerBound = 0f
            upperBound = 0f
        } else {
            lowerBound = 0f
        }
    }

    // The chosen offset must be one of the bounds or 0, and an infinite result falls back to 0.
    var finalOffset = calculateFinalSnappingBound(velocity, lowerBound, upperBound)
    if (finalOffset != lowerBound && finalOffset != upperBound && finalOffset != 0f) {
        checkFailed("Final Snapping Offset Should Be one of $lowerBound, $upperBound or 0.0")
    }
    if (finalOffset == Float.POSITIVE_INFINITY || finalOffset == Float.NEGATIVE_INFINITY) {
        finalOffset = 0f
    }
    if (finalOffset.isNaN()) {
        checkFailed("calculateSnapOffset returned NaN. Please use a valid value.")
    }
    remainingScrollOffset = finalOffset
    // The snap starts from 0 with the approach's final velocity and runs to finalOffset with the
    // snap spec.
    return animateWithTarget(
        this,
        finalOffset,
        finalOffset,
        animationState.copy(value = 0f),
        snapAnimationSpec,
    ) { delta ->
        remainingScrollOffset -= delta
        onRemainingScrollOffsetUpdate(remainingScrollOffset)
    }
}

/**
 * Waits a moment and then starts the entrance animations side by side.
 */
internal suspend fun CoroutineScope.startEntranceAnimations(
    targetValue: Float,
    animatable: Animatable<Float, AnimationVector1D>,
    firstFlag: MutableState<Boolean>,
    secondFlag: MutableState<Boolean>,
) {
    // After 400 ms, five child coroutines run concurrently in this scope, and the function returns
    // once they are launched.
    delay(400L)
    launch { animateEntrance(animatable, targetValue, firstFlag) }
    launch { playAmbientAnimation() }
    launch { pulse(animatable) }
    launch { updateFirstFlag(firstFlag) }
    launch { updateSecondFlag(secondFlag) }
}
