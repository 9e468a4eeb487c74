/*
 * Each constructor fixes kind and spreads its arguments over the shared fields target, other and
 * state, whose meaning depends on kind. create reads these fields back with casts and rebuilds
 * through the matching constructor, and invoke runs that copy's invokeSuspend. Only kind 0 never
 * suspends. The other kinds keep their resume position in label, and kind 2 also parks its loop
 * variables in target and other while it is suspended.
 */
package app.rating

import Ib.D_2
import K.o0_2
import adapters.FrameCallbackAdapter
import callbacks.DecayStepCallback
import easing.Easings
import fling.FlingController
import frames.FlingFrameCallback
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.G_2
import app.core2.Z_2

/**
 * Coroutine body selected by [kind]: 0 derives three offsets from an input value,
 * 1 runs a decay animation, 2 steps a fling frame by frame while the controller's
 * job is active, 3 updates visibility flags from a progress value.
 */
class ProgressAnimation : pb.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor used: 0 for the Int one, 1 for the decay one, 2 for the
     * FlingController one and 3 for the animatable one.
     */
    val kind: Int
    val amount: Float
    /**
     * Kind 0 uses it as the Z_2 that takes the end value floored at 0, kind 1 as the E_2 handed to
     * DecayStepCallback, kind 2 as the FlingController and kind 3 as the animatable. create casts
     * it back, so a mismatched object throws ClassCastException.
     */
    val state: Any?
    var target: Any? = null
    /**
     * Kinds 0 and 3 use it as a Z_2 output, kind 1 as the G.k_2 decay spec and kind 2 as the saved
     * G_2 frame. target is likewise a Z_2 output for kinds 0 and 3, the scope for kind 1 (set by
     * create) and the saved velocity for kind 2.
     */
    var other: Any? = null

    // Resume label of the coroutine; kind 0 keeps its input value here instead.
    var label: Int = 0

    /**
     * Kind 3 constructor: amount decides both Boolean writes, and an amount of exactly zero also
     * triggers the call on the animatable.
     */
    constructor(
        amount: Float,
        animatable: G.c_2<Float, *>,
        target: Z_2<Any?>,
        other: Z_2<Any?>,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        kind = 3
        this.amount = amount
        state = animatable
        this.target = target
        this.other = other
    }

    /**
     * Kind 1 constructor. target stays null here and create fills it with the scope, so kind 1 has
     * to run through invoke or create.
     */
    constructor(
        amount: Float,
        decaySpec: G.k_2,
        velocityRef: E_2,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        kind = 1
        this.amount = amount
        other = decaySpec
        state = velocityRef
    }

    /**
     * Kind 2 constructor; target and other start out null and are filled only when the frame loop
     * is about to suspend.
     */
    constructor(
        amount: Float,
        controller: FlingController,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        kind = 2
        this.amount = amount
        state = controller
    }

    /**
     * Kind 0 constructor. The Int input can sit in label because kind 0 never suspends and so
     * never needs a resume position.
     */
    constructor(
        value: Int,
        amount: Float,
        target: Z_2<Any?>,
        other: Z_2<Any?>,
        state: Z_2<Any?>,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        kind = 0
        label = value
        this.amount = amount
        this.target = target
        this.other = other
        this.state = state
    }

    /**
     * Only kind 1 uses value, storing it in target as the scope; kinds 0, 2 and 3 ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: nb.c_2<Any?>): nb.c_2<Unit> {
        when (kind) {
            0 -> {
                return ProgressAnimation(
                    label,
                    amount,
                    target as Z_2<Any?>,
                    other as Z_2<Any?>,
                    state as Z_2<Any?>,
                    completion
                )
            }
            1 -> {
                val copy = ProgressAnimation(amount, other as G.k_2, state as E_2, completion)
                copy.target = value
                return copy
            }
            2 -> {
                return ProgressAnimation(amount, state as FlingController, completion)
            }
            else -> {
                return ProgressAnimation(
                    amount,
                    state as G.c_2<Float, *>,
                    target as Z_2<Any?>,
                    other as Z_2<Any?>,
                    completion
                )
            }
        }
    }

    /**
     * Kind 1 requires scope to be an o0_2 and every other kind a D_2; a wrong type throws
     * ClassCastException before any work is done.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return when (kind) {
            0 -> (create(scope as D_2, completion as nb.c_2<Any?>) as ProgressAnimation).invokeSuspend(Unit)
            1 -> (create(scope as o0_2, completion as nb.c_2<Any?>) as ProgressAnimation).invokeSuspend(Unit)
            2 -> (create(scope as D_2, completion as nb.c_2<Any?>) as ProgressAnimation).invokeSuspend(Unit)
            else -> (create(scope as D_2, completion as nb.c_2<Any?>) as ProgressAnimation).invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                m6.g_2.V(result)
                // Worked for label 600 and amount 2: scaled is 300, so target gets 324, other gets
                // 378 and state gets 172. For label 100 and amount 2, scaled is 50 and the floors
                // give 152, 206 and 0.
                val scaled = label / amount
                val offset = 24f
                val start = scaled + offset
                // 152 is the floor for target; the next two writes floor other at 206 and state at
                // 0, so each value ends at least at its bound.
                val minStart = offset + 128f
                (target as Z_2<Any?>).value = if (start < minStart) minStart else start
                val mid = scaled + 206f - 128f
                (other as Z_2<Any?>).value = if (!(mid < 206f)) mid else 206f
                val end = scaled - 128f
                (state as Z_2<Any?>).value = if (!(end < 0f)) end else 0f
                return Unit
            }
            1 -> {
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val scope = target as o0_2
                        val decaySpec = other as G.k_2
                        val velocityRef = state as E_2
                        // The callback gets velocityRef and the scope that create stored in
                        // target. label is set before the call so that a re-entry after suspension
                        // goes to the finishing branch.
                        val step = DecayStepCallback(18, velocityRef, scope)
                        label = 1
                        if (G.d_2.d(0f, amount, decaySpec, step, this, 4) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val controller = state as FlingController
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val lastFrame: G_2
                val velocity: E_2
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        // With an amount of 0f, velocity.a starts at 0, so the loop is skipped and
                        // nothing is reported.
                        velocity = E_2()
                        velocity.a = amount
                        lastFrame = G_2()
                    }
                    // On re-entry the locals come back from other and target. The just-finished
                    // frame is reported here because the suspended path returned before the report
                    // inside the loop, so each finished frame is reported once either way.
                    1 -> {
                        lastFrame = other as G_2
                        velocity = target as E_2
                        m6.g_2.V(result)
                        controller.velocityUpdates.c(velocity.a)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Step one frame at a time until the velocity runs out or the job stops.
                while (velocity.a != 0f) {
                    // The job is read again on every frame, so clearing or cancelling
                    // controller.flingJob stops the loop before the next frame; a null job at the
                    // start means no frame runs.
                    val job = controller.flingJob
                    if (job == null || !job.isActive) {
                        break
                    }
                    val frameStep = FlingFrameCallback(lastFrame, velocity, controller, 26)
                    // The loop variables are saved before the call because the locals do not
                    // survive a suspended return; label 1 sends the re-entry to the restore
                    // branch.
                    target = velocity
                    other = lastFrame
                    label = 1
                    if (n0.c_2.u(context).f(FrameCallbackAdapter(1, frameStep), this) === suspended) {
                        return suspended
                    }
                    controller.velocityUpdates.c(velocity.a)
                }
                return Unit
            }
            else -> {
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        // Only an amount of exactly 0f makes the call on the animatable; any other
                        // amount goes straight to the Boolean writes.
                        if (amount == 0f) {
                            val animatable = state as G.c_2<Float, *>
                            val spec = G.d_2.s(500, 6, null)
                            label = 1
                            if (G.c_2.d(animatable, 0f, spec, null, null, this, 12) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Worked values: an amount of 0 gives false and false after the call, 0.5 gives
                // true and false, 1 or more gives true and true, and a negative amount gives false
                // and false without the call.
                val visible = amount > 0f
                Easings.standard
                (target as Z_2<Any?>).value = visible
                (other as Z_2<Any?>).value = amount >= 1f
                return Unit
            }
        }
    }
}
