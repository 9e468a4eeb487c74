/*
 * Runs a timed swap animation for a card and two ids, one icon and one text, depending on whether
 * pendingState holds a value. With a pending value, it resets the card and both alphas, starts the
 * card sequence, swaps in new random ids, then starts fades on fixed delays before clearing
 * lanvoTixState. Without one, it only performs the reset. The child animations are launched on the
 * caller's scope and run concurrently, while the delays suspend animate itself, so a pending pass
 * takes at least 3250 ms.
 */
package app.home

import anim.core.Animatable
import cards.CardRef
import cards.Navigation
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import fades.AlphaAnimationCoroutine
import motion.CardActions
import runtime.MutableIntState
import app.core2.MutableState2
import app.wheel.AnimationSequenceCoroutine
import app.streak.StreakStore
import app.detail.compose.SwipeAnimationJob

/**
 * speed sets the secondary alpha's starting value and is also handed to SwipeAnimationJob.
 */
class TabIconAnimator(
    @JvmField val cardRef: CardRef,
    @JvmField val primaryAlpha: Animatable,
    @JvmField val secondaryAlpha: Animatable,
    @JvmField val speed: Float,
    @JvmField val pendingState: MutableState2,
    @JvmField val navigator: Navigation,
    @JvmField val firstIcon: MutableIntState,
    @JvmField val secondIcon: MutableIntState,
) {

    suspend fun animate(scope: CoroutineScope) {
        if (pendingState.value != null) {
            CardActions.rewind(cardRef)
            primaryAlpha.snapTo(0.0f)
            // The secondary alpha starts at 30 × speed rather than 0; with speed 2 it snaps to 60.
            secondaryAlpha.snapTo(30 * speed)
            CoroutineBuilders.launch(
                scope,
                null,
                null,
                AnimationSequenceCoroutine(cardRef, navigator, null, 15),
                3
            )
            // Pick an icon and a text different from the ones shown now
            firstIcon.setIntValue(
                listOf(
                    2131231487,
                    2131231488,
                    2131231489,
                    2131231490,
                    2131231491,
                    2131231492
                ).filter {
                    // Each list holds six distinct ids and the filter removes at most one, so
                    // random() always has five or six candidates and never receives an empty list.
                    it != firstIcon.intValue()
                }.random()
            )
            secondIcon.setIntValue(
                listOf(
                    2131953725,
                    2131953726,
                    2131953727,
                    2131953728,
                    2131953729,
                    2131953730
                ).filter {
                    it != secondIcon.intValue()
                }.random()
            )
            // Both alpha coroutines start together 100 ms after the ids change, and the next pair
            // starts 3000 ms after that.
            CoroutineBuilders.delay(100L)
            CoroutineBuilders.launch(
                scope,
                null,
                null,
                AlphaAnimationCoroutine(primaryAlpha, null, 14),
                3
            )
            CoroutineBuilders.launch(
                scope,
                null,
                null,
                AlphaAnimationCoroutine(secondaryAlpha, null, 15),
                3
            )
            CoroutineBuilders.delay(3000L)
            CoroutineBuilders.launch(
                scope,
                null,
                null,
                AlphaAnimationCoroutine(primaryAlpha, null, 16),
                3
            )
            CoroutineBuilders.launch(
                scope,
                null,
                null,
                SwipeAnimationJob(secondaryAlpha, speed, null, 2),
                3
            )
            CoroutineBuilders.delay(150L)
            // lanvoTixState is cleared 150 ms after the last two launches, without waiting for
            // those animations to finish.
            StreakStore.lanvoTixState.update(null)
        } else {
            // With no pending value, the card and both alphas return to the same starting values
            // as in the pending branch, and nothing is launched.
            CardActions.rewind(cardRef)
            primaryAlpha.snapTo(0.0f)
            secondaryAlpha.snapTo(30 * speed)
        }
    }
}
