/*
 * Runs one slider move on an Animatable as a resumable suspend lambda, with mode choosing both the
 * move and how state is read. Mode 0 reads state as a Boolean and either shows a short toast or
 * settles a negative slider on 0 or amount. Mode 1 sets that Boolean and springs the slider past
 * amount. Every other mode reads state as an IntSize and snaps or animates to an offset derived
 * from it. generationNumber records where a suspended animation resumes, and invoke always runs
 * the steps on a fresh copy built by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alarm.habit.edit

import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.common.AppResources
import app.util.ComposeHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.R

/**
 * state must hold a Boolean for modes 0 and 1 and an IntSize for every other mode, or the casts in
 * invokeSuspend throw ClassCastException.
 */
internal class SliderAnimationCoroutine(
    private val slider: Animatable<Float, AnimationVector1D>,
    private val amount: Float,
    private val state: MutableState<*>,

    completion: Continuation<Any?>?,
    private val mode: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?>
{
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                // Label 0 is the first run; each branch sets the label before starting an
                // animation, so a suspended animation resumes into the 1, 2 branch.
                when (generationNumber) {
                    0 -> {
                        result.getOrThrow()
                        // When the flag is true, only the toast is shown, with duration 0
                        // (Toast.LENGTH_SHORT), and the slider stays where it is.
                        if (state.value as Boolean) {
                            Toast.makeText(
                                ComposeHelpers.getApplicationInstance(),
                                AppResources.getStringRes(
                                    R.string.settings_dialog_show_title,
                                ),
                                0,
                            ).show()
                            return Unit
                        }
                        // Both checks need a negative value: with amount -300, a value of -100
                        // lies above -150 and animates to 0, while -200 fails the first check,
                        // passes the second and animates to -300; any other value leaves the
                        // slider still.
                        if (slider.value < 0f && slider.value > amount / 2) {
                            generationNumber = 1
                            if (animateSlider(0f) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else if (slider.value < 0f && slider.value > amount) {
                            generationNumber = 2
                            if (animateSlider(amount) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Reached when a suspended animation completes; getOrThrow rethrows a
                    // cancellation or failure from animateTo.
                    1, 2 -> {
                        result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } // switch
                return Unit
            }
            1 -> {
                when (generationNumber) {
                    0 -> {
                        result.getOrThrow()
                        // If a later mode-0 run uses this same state, the true value makes it show
                        // the toast instead of moving the slider.
                        @Suppress("UNCHECKED_CAST")
                        (state as MutableState<Boolean>).value = true
                        // The target lies 170 past amount, so with amount -300 the slider springs
                        // to -130.
                        val target = amount + 170f
                        // The damping ratio 0.75 is below 1, so the spring overshoots slightly
                        // before settling at stiffness 200.
                        val springSpec = spring<Float>(0.75f, 200f)
                        generationNumber = 1
                        val outcome = (suspend {
                            slider.animateTo(target, springSpec)
                        }).startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } // switch
                return Unit
            }
            else -> {
                when (generationNumber) {
                    0 -> {
                        result.getOrThrow()
                        val size = state.value as IntSize
                        val value = when (mode) {
                            // The Int width or height divided by the Float amount gives a Float:
                            // with width 1080 and amount 2, modes 2 and 6 yield 556 and modes 4
                            // and 8 yield 540. Mode 5, mode 9 and above, and negative modes use
                            // height divided by amount. An amount of 0 gives Infinity.
                            2, 6 -> size.width / amount + 16
                            3, 7 -> size.height / amount + 32
                            4, 8 -> size.width / amount
                            else -> size.height / amount
                        } // switch
                        generationNumber = 1
                        // Modes 2 to 5 jump to the value, the others animate to it.
                        val outcome = if (mode <= 5) snapSlider(value) else animateSlider(value)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } // switch
                return Unit
            }
        } // switch
    }

    /**
     * This is the resume label for every branch of invokeSuspend: it is written before each
     * suspend call and read when that call resumes.
     */
    private var generationNumber: Int = 0

    // Starts the call on this continuation; returns COROUTINE_SUSPENDED if it suspended.
    private fun animateSlider(target: Float): Any? {
        return (suspend { slider.animateTo(target) }).startCoroutineUninterceptedOrReturn(this)
    }

    private fun snapSlider(target: Float): Any? {
        return (suspend { slider.snapTo(target) }).startCoroutineUninterceptedOrReturn(this)
    }

    /**
     * Each call builds a fresh instance bound to task and runs it from label 0, so no launch
     * shares a label with another.
     */
    override fun invoke(it: CoroutineScope, task: Continuation<Unit>): Any? {
        return (create(it, task) as SliderAnimationCoroutine).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SliderAnimationCoroutine(slider, amount, state, completion as Continuation<Any?>, mode)
    }
}
