package sqlite

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Room's performSuspending in the compiled call form of a suspend lambda's body: its [continuation]
 * first; the result or COROUTINE_SUSPENDED.
 */
@Suppress("UNCHECKED_CAST")
fun performSuspending(continuation: Continuation<*>, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
    (suspend { androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
