/*
 * Runs one block against a receiver supplied at invocation. invoke builds a fresh copy through
 * create, stores the argument as receiver and calls invokeSuspend at once, so the block runs
 * synchronously inside the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.datastore

import androidx.room.coroutines.RawConnectionAccessor
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda that hands its receiver to [block]; [kind] 0 passes the preferences,
// any other kind passes the raw connection of the pooled Room connection.
class RoomTransactionLambda(
    val kind: Int,
    val block: Function1<Any?, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    constructor(block: Function1<Any?, Any?>, completion: Continuation<Any?>?) :
            this(0, block, completion)

    var receiver: Any? = null

    /**
     * Each call gets a new instance with the same kind and block, so one invocation's receiver
     * never leaks into another.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = RoomTransactionLambda(kind, block, completion as Continuation<Any?>)
        lambda.receiver = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as RoomTransactionLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure passed in before the block runs.
        result.getOrThrow()
        // Kind 0 discards the block's result and yields Unit, while every other kind returns
        // whatever the block returns.
        return when (kind) {
            0 -> {
                block(receiver as Preferences)
                Unit
            }
            else -> block((receiver as RawConnectionAccessor).rawConnection)
        }
    }
}
