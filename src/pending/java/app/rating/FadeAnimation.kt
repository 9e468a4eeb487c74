/*
 * Runs one of seven suspendable sequences on a Float animatable, picked by kind and driven through
 * invokeSuspend. invoke casts its arguments, asks create for a fresh copy carrying the same
 * animatable, spec and kind, and runs that copy from step 0, so the receiver itself is never
 * advanced. Six branches make a single G.c_2.d call with a fixed target of 1f or 0f and a tween
 * built from spec. Kind 2 first calls animatable.f with 0f and then makes that call. On re-entry,
 * a step of 1 or 2 skips the work already done.
 */
package app.rating

import G.C0_2
import G.t
import Ib.D_2

class FadeAnimation(
    val animatable: G.c_2<Float, *>,
    val spec: t,
    completion: nb.c_2<Any?>?,
    val kind: Int
) : pb.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume position: 0 before any call, 1 once the first call has been issued, and 2 only in
     * kind 2 after its second call. Any other value ends in IllegalStateException.
     */
    var step: Int = 0

    /**
     * Rebuilds with the given completion and this kind; value is not used. Kinds 0 to 5 map to
     * themselves and anything else becomes 6, so a kind of 9 yields a copy that runs the final
     * branch, just as kind 9 itself would.
     */
    override fun create(value: Any?, completion: nb.c_2<Any?>): nb.c_2<Unit> {
        return when (kind) {
            0 -> FadeAnimation(animatable, spec, completion, 0)
            1 -> FadeAnimation(animatable, spec, completion, 1)
            2 -> FadeAnimation(animatable, spec, completion, 2)
            3 -> FadeAnimation(animatable, spec, completion, 3)
            4 -> FadeAnimation(animatable, spec, completion, 4)
            5 -> FadeAnimation(animatable, spec, completion, 5)
            else -> FadeAnimation(animatable, spec, completion, 6)
        }
    }

    /**
     * scope must be a D_2 and completion a nb.c_2, or the casts throw ClassCastException. Every
     * branch returns the fresh copy's first invokeSuspend result, which is either
     * COROUTINE_SUSPENDED or Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as D_2
        val continuation = completion as nb.c_2<Any?>
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as FadeAnimation).invokeSuspend(Unit)
            1 -> (create(coroutineScope, continuation) as FadeAnimation).invokeSuspend(Unit)
            2 -> (create(coroutineScope, continuation) as FadeAnimation).invokeSuspend(Unit)
            3 -> (create(coroutineScope, continuation) as FadeAnimation).invokeSuspend(Unit)
            4 -> (create(coroutineScope, continuation) as FadeAnimation).invokeSuspend(Unit)
            5 -> (create(coroutineScope, continuation) as FadeAnimation).invokeSuspend(Unit)
            else -> (create(coroutineScope, continuation) as FadeAnimation).invokeSuspend(Unit)
        }
    }

    /**
     * Each branch checks step and applies m6.g_2.V to result on every entry. On step 0 it sets the
     * next step before the call, so a re-entry after a COROUTINE_SUSPENDED return lands past that
     * call instead of repeating it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        // Kind 0 is the only branch that builds its spec through C0_2 rather than
                        // G.d_2.s.
                        val tween = C0_2(334, 300, spec)
                        step = 1
                        if (G.c_2.d(animatable, 1f, tween, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        // Only kind 1 and the final branch target 0f; kind 1 passes 667 where the
                        // final branch passes 500.
                        val tween = G.d_2.s(667, 2, spec)
                        step = 1
                        if (G.c_2.d(animatable, 0f, tween, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        step = 1
                        // Start fully transparent, then fade in.
                        if (animatable.f(0f, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    2 -> {
                        m6.g_2.V(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Kind 2 trace: from step 0, if f returns without suspending, control falls
                // straight through to here; if it suspended, a re-entry with step 1 also arrives
                // here. Step 2 is set before the second call, so a later re-entry returns Unit
                // without repeating either call.
                val tween = G.d_2.s(333, 2, spec)
                step = 2
                if (G.c_2.d(animatable, 1f, tween, null, null, this, 12) === suspended) {
                    return suspended
                }
                return Unit
            }
            3 -> {
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        // Kinds 3, 4 and 5 all target 1f and differ only in the first G.d_2.s
                        // argument: 333 for kind 3 and 500 for kinds 4 and 5, which are otherwise
                        // identical.
                        val tween = G.d_2.s(333, 2, spec)
                        step = 1
                        if (G.c_2.d(animatable, 1f, tween, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        val tween = G.d_2.s(500, 2, spec)
                        step = 1
                        if (G.c_2.d(animatable, 1f, tween, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        val tween = G.d_2.s(500, 2, spec)
                        step = 1
                        if (G.c_2.d(animatable, 1f, tween, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Runs for kind 6 and for any kind outside 0 to 5; it uses the same tween
                // arguments as kinds 4 and 5 but targets 0f.
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        val tween = G.d_2.s(500, 2, spec)
                        step = 1
                        if (G.c_2.d(animatable, 0f, tween, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
