/*
 * Moves a slider by one drag delta, keeping it between minOffset and 0, as a resumable suspend
 * lambda. While locked is true, invokeSuspend returns at once. Otherwise it snaps the Animatable
 * once, and generationNumber records whether that snap has already started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alarm.habit.edit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SliderClampCoroutine(
    private val slider: Animatable<Float, AnimationVector1D>,
    private val delta: Float,
    private val minOffset: Float,
    private val locked: MutableState<Boolean>,

    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?>
{
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (generationNumber) {
            0 -> {
                result.getOrThrow()
                if (locked.value) {
                    return Unit
                }
                // With value -50, delta -100 and minOffset -120, the sum -150 is clamped to -120,
                // and any positive sum becomes 0. coerceIn throws IllegalArgumentException if
                // minOffset is above 0.
                val value = slider.value + delta
                val target = value.coerceIn(minOffset, 0f)
                // The label is set before the snap starts, so if snapTo suspends, resumption
                // enters branch 1, which only rethrows a failure.
                generationNumber = 1
                val outcome = (suspend {
                    slider.snapTo(target)
                }).startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } // switch
    }

    private var generationNumber: Int = 0

    /**
     * Each call runs a fresh copy from label 0, and that copy reads slider.value when it runs, not
     * when the lambda was built.
     */
    override fun invoke(it: CoroutineScope, task: Continuation<Unit>): Any? {
        return (create(it, task) as SliderClampCoroutine).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SliderClampCoroutine(slider, delta, minOffset, locked, completion as Continuation<Any?>)
    }
}
