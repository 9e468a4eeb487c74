/*
 * Pauses, then launches the header and content animations as two sibling children of the receiver
 * scope; the function returns right after launching while both animations keep running
 * concurrently.
 */
package app.animation3

import alarm.habit.edit.OffsetAnimationCoroutine
import anim.core.Animatable
import app.wheel.AnimationSequenceCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.animationSequence(headerView: Animatable, contentView: Animatable, offset: Float, duration: Float) {
    // Short pause before both animations start together
    delay(400L)
    launch { AnimationSequenceCoroutine(headerView) }
    launch { OffsetAnimationCoroutine(contentView, offset, duration) }
}
