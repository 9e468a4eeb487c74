/*
 * Runs one of five suspendable sequences on a Float animatable, each target scaled by amount and
 * each tween built by G.d_2.s from spec. invoke casts its arguments and runs a fresh copy made by
 * create. step records how far that copy has got, so a re-entry after a suspended call skips
 * finished work. Four branches make a single G.c_2.d call, while kind 2 first calls animatable.f
 * and then makes a second call back to 0f.
 */
package app.rating

import G.t
import Ib.D_2

class SpringAnimation(
    val animatable: G.c_2<Float, *>,
    val amount: Float,
    val spec: t,
    completion: nb.c_2<Any?>?,
    val kind: Int
) : pb.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds 0 before any call and 1 once the first call is issued. It reaches 2 only in kind 2,
     * after the second call; any other value throws.
     */
    var step: Int = 0

    /**
     * Kinds 0 to 3 are copied as they are, and any other kind, such as 7, comes back as 4, which
     * matches the final branch of invokeSuspend.
     */
    override fun create(value: Any?, completion: nb.c_2<Any?>): nb.c_2<Unit> {
        return when (kind) {
            0 -> SpringAnimation(animatable, amount, spec, completion, 0)
            1 -> SpringAnimation(animatable, amount, spec, completion, 1)
            2 -> SpringAnimation(animatable, amount, spec, completion, 2)
            3 -> SpringAnimation(animatable, amount, spec, completion, 3)
            else -> SpringAnimation(animatable, amount, spec, completion, 4)
        }
    }

    /**
     * scope must be a D_2 and completion a nb.c_2. The result is the copy's first invokeSuspend
     * return, either COROUTINE_SUSPENDED or Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as D_2
        val continuation = completion as nb.c_2<Any?>
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as SpringAnimation).invokeSuspend(Unit)
            1 -> (create(coroutineScope, continuation) as SpringAnimation).invokeSuspend(Unit)
            2 -> (create(coroutineScope, continuation) as SpringAnimation).invokeSuspend(Unit)
            3 -> (create(coroutineScope, continuation) as SpringAnimation).invokeSuspend(Unit)
            else -> (create(coroutineScope, continuation) as SpringAnimation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        val tween = G.d_2.s(667, 2, spec)
                        step = 1
                        // The target factors are -10, -37, 13 then 0, -140 and -128 for kinds 0 to
                        // 4. With amount 2 the targets come out as -20, -74, 26 then 0, -280 and
                        // -256.
                        if (G.c_2.d(animatable, amount * -10f, tween, null, null, this, 12) === suspended) {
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
                        val tween = G.d_2.s(667, 2, spec)
                        step = 1
                        if (G.c_2.d(animatable, -37 * amount, tween, null, null, this, 12) === suspended) {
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
                        // Jump to the offset first, then animate back to rest.
                        if (animatable.f(13 * amount, this) === suspended) {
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
                // Kind 2 arrives here from step 0 when f returned without suspending, or from step
                // 1 on re-entry. Because step 2 is set next, a later re-entry returns Unit without
                // repeating either call.
                val tween = G.d_2.s(333, 2, spec)
                step = 2
                if (G.c_2.d(animatable, 0f, tween, null, null, this, 12) === suspended) {
                    return suspended
                }
                return Unit
            }
            3 -> {
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        // Every single-call branch passes 667 to G.d_2.s; only the second call of
                        // kind 2 uses 333.
                        val tween = G.d_2.s(667, 2, spec)
                        step = 1
                        if (G.c_2.d(animatable, -140 * amount, tween, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Runs for kind 4 and for any other kind outside 0 to 3.
                when (step) {
                    0 -> {
                        m6.g_2.V(result)
                        val tween = G.d_2.s(667, 2, spec)
                        step = 1
                        if (G.c_2.d(animatable, amount * -128f, tween, null, null, this, 12) === suspended) {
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
