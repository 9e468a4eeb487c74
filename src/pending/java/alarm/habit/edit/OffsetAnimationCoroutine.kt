/*
 * Runs one of four short animation steps as a suspend lambda. Kinds 0 and 2 snap an Animatable by
 * first, clamped between second and 0. Kind 1 calls delay(2600) and then tweens the Animatable to
 * first times second with a cubic-bezier easing. Any other kind passes (first, second), packed
 * into one Long, to a call on a GestureNode's state. invoke gets a fresh instance from create,
 * bound to the completion, and runs its invokeSuspend, while label records which suspension point
 * a resume continues from.
 */
package alarm.habit.edit

import androidx.compose.foundation.gestures.a_2
import anim.core.Animatable
import anim.core.AnimationSpecs
import animation.TweenSpec
import continuations.Continuation
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import easing.CubicBezierEasing
import gesture.GestureNode
import gesture.GestureState
import coroutine.CoroutineSingletons
import lambdas.SuspendLambda
import ranges.RangeUtils
import results.ResultChecks

// One suspend lambda class for several animations; kind picks the body that runs.
class OffsetAnimationCoroutine(
    @JvmField val target: Any?,
    @JvmField val first: Float,
    @JvmField val second: Float,
    completion: Continuation?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started. Each branch sets label just before a suspending call, and a resume with
     * a label that branch does not expect throws IllegalStateException.
     */
    @JvmField var label: Int = 0

    /**
     * Copies the fields and kind into a new instance bound to the given completion, so each start
     * runs with its own label at 0.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        return when (kind) {
            0 -> {
                val animatable = target as Animatable
                val limit = second
                OffsetAnimationCoroutine(animatable, first, limit, completion, 0)
            }
            1 -> {
                val animatable = target as Animatable
                val limit = second
                OffsetAnimationCoroutine(animatable, first, limit, completion, 1)
            }
            2 -> {
                val animatable = target as Animatable
                val limit = second
                OffsetAnimationCoroutine(animatable, first, limit, completion, 2)
            }
            else -> {
                val node = target as GestureNode
                val limit = second
                OffsetAnimationCoroutine(node, first, limit, completion, 3)
            }
        }
    }

    /**
     * p1 must be a CoroutineScope for the cast to pass; the result is Unit or COROUTINE_SUSPENDED
     * from the new instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val currentKind = kind
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation
        return when (currentKind) {
            0 -> (create(scope, completion) as OffsetAnimationCoroutine).invokeSuspend(Unit)
            1 -> (create(scope, completion) as OffsetAnimationCoroutine).invokeSuspend(Unit)
            2 -> (create(scope, completion) as OffsetAnimationCoroutine).invokeSuspend(Unit)
            else -> (create(scope, completion) as OffsetAnimationCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                // Label 1 means snapTo suspended earlier; the resume only rethrows a failed result
                // and then returns Unit.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = target as Animatable
                    // moves by `first`, kept between `second` and 0
                    val clamped = RangeUtils.coerceIn((animatable.getValue() as Number).toFloat() + first, second, 0.0f)
                    // Example: value -30, first 10 and second -100 give -20; from value -5 the sum
                    // 5 is clamped to 0.
                    val boxed: Float = clamped
                    // Label is set before the call so that a resume after suspension enters the
                    // label-1 branch instead of snapping again.
                    label = 1
                    if (animatable.snapTo(boxed, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                // Label 1 resumes after the delay and falls through to the tween; label 2 resumes
                // after animateTo and ends.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (CoroutineBuilders.delay(2600L, this) == suspended) {
                        return suspended
                    }
                }
                val animatable = target as Animatable
                // Example: first 0.5 and second 200 give a target of 100.
                val targetValue: Float = first * second
                val spec: TweenSpec = AnimationSpecs.tween(650, 2, CubicBezierEasing(0.33f, 0.45f, 0.64f, 1.0f))
                label = 2
                // Label 2 is set first, so a resume after this suspension takes the state-2 exit
                // instead of starting another tween.
                if (Animatable.animateTo(animatable, targetValue, spec, null, null, this, 12) == suspended) {
                    return suspended
                }
                Unit
            }
            // Same snap-and-clamp steps as kind 0.
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = target as Animatable
                    val clamped = RangeUtils.coerceIn((animatable.getValue() as Number).toFloat() + first, second, 0.0f)
                    val boxed: Float = clamped
                    label = 1
                    if (animatable.snapTo(boxed, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The state is read from the node when the coroutine starts, not when this
                    // instance was built.
                    val gestureState: GestureState = (target as GestureNode).gestureState
                    // packs (first, second) as an offset: x bits high, y bits low
                    val offset = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                    label = 1
                    // The mask keeps second's sign-extended bits out of the high half, so a
                    // negative y such as -1.0f cannot overwrite x.
                    if (a_2.a(gestureState, offset, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }
}
