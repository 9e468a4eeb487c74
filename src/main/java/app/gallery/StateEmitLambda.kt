/*
 * Three small coroutine bodies, picked by id, each write to a RoutineViewModel's state holders: id
 * 0 clears the event, id 1 copies the pending selection into the confirmed one, and id 2 clears
 * the pending selection and then the confirmed one. invoke gets a fresh instance from create and
 * starts it at label 0. label then records which write has been done, so a resume continues after
 * it, and a resume with an unknown label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Arity 2 matches invoke, which receives a CoroutineScope and a continuation.
 */
internal class StateEmitLambda(@JvmField val id: Int, @JvmField val host: RoutineViewModel, completion: Continuation<*>?) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    /**
     * Ignores value; the new instance keeps this id and host, so each run starts from label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (id) {
            0 -> StateEmitLambda(0, host, completion)
            1 -> StateEmitLambda(1, host, completion)
            else -> StateEmitLambda(2, host, completion)
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return when (id) {
            0 -> (create(scope, completion) as StateEmitLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, completion) as StateEmitLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as StateEmitLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (id) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val event = host.mutableEvent
                    label = 1
                    // Writes null, so the event holder must accept a null value.
                    event.value = null
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val confirmed = host.mutableConfirmedSelection
                    // The pending value is read when the body runs, not when the lambda is built,
                    // so a change made between the two is what gets confirmed.
                    val value = host.mutablePendingSelection.value
                    label = 1
                    confirmed.value = value
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Label 2 means both writes are done, so a resume there only rethrows a failure
                // and returns.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Pending is cleared before confirmed; in between, confirmed still holds its
                    // old value.
                    val pending = host.mutablePendingSelection
                    label = 1
                    pending.value = null
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                val confirmed = host.mutableConfirmedSelection
                label = 2
                confirmed.value = null
                if (Unit === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
