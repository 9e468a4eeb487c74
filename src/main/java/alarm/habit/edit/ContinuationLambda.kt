/*
 * Adapts a plain two-argument function into a restartable suspend lambda of arity two, where
 * _arity picks one of four argument types. Calling invoke builds a fresh copy that holds the first
 * argument, then drives that copy's invokeSuspend. On its first step, invokeSuspend passes the
 * argument to tracing, with the copy itself as the continuation. The label field moves from 0 to 1
 * on that step, so a later resume with label 1 only unwraps the result it is given. The branch for
 * _arity 3 and above also freezes the MutablePreferences it hands back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package alarm.habit.edit

import androidx.datastore.preferences.core.MutablePreferences
import habit.model.HabitItemData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import kotlinx.coroutines.CoroutineScope

internal class ContinuationLambda(
    val tracing: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
    val _arity: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Step counter of the state machine: 0 before tracing runs and 1 once it has been called. Any
     * other value makes invokeSuspend throw.
     */
    var label: Int = 0
    /**
     * Holds the value bound by create until the first step reads it. The branches for _arity 0 and
     * 1 clear it before calling tracing.
     */
    var argument: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call gets its own copy, so one remembered instance can be invoked many times
        // without sharing label or argument. The when only clamps _arity: for example, 5 becomes
        // 3, which selects the same else branch as before.
        val copy = ContinuationLambda(
            tracing,
            completion as Continuation<Any?>,
            when (_arity) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 3
            }
        )
        copy.argument = value
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (_arity) {
            // Each branch casts p1 to the type its invokeSuspend branch expects. A non-null
            // argument of another type fails here with a ClassCastException.
            0 -> (create(p1 as RoomHabitRecord?, p2 as Continuation<*>) as ContinuationLambda)
                .invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as HabitItemData?, p2 as Continuation<*>) as ContinuationLambda)
                .invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as ContinuationLambda)
                .invokeSuspend(Result.success(Unit))
            else -> (create(p1 as MutablePreferences?, p2 as Continuation<*>) as ContinuationLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (_arity) {
            0 -> {
                val it = argument as RoomHabitRecord?
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, getOrThrow rethrows a failure delivered by tracing or yields its
                    // value, which this branch returns unchanged.
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    argument = null
                    label = 1
                    // The outcome is returned as it is, so a COROUTINE_SUSPENDED marker from
                    // tracing passes straight to the caller.
                    outcome = tracing.invoke(it, this)
                }
                return outcome
            }
            1 -> {
                val it = argument as HabitItemData?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    argument = null
                    label = 1
                    // Only the suspension marker is passed on. Any other value from tracing is
                    // dropped and Unit is returned.
                    if (tracing.invoke(it, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val s = argument as CoroutineScope?
                    label = 1
                    if (tracing.invoke(s, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val preferences = argument as MutablePreferences?
                    label = 1
                    outcome = tracing.invoke(preferences, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The transformed preferences are frozen before they are handed back.
                val edit = outcome as MutablePreferences
                edit.freeze()
                return edit
            }
        }
    }
}
