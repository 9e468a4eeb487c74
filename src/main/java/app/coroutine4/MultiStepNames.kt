@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine4

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.lifecycle.ViewModelLazy
import androidx.room.RoomDatabase
import confirm.ConfirmViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import p4.ConnectionPool
import p4.RoomConnections
import quitflow.QuitDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// MultiStepCoroutine's calls under the names its compiled form uses: library calls made with an
// explicit continuation, and the members its branches read on the app's view models.

/** Sets the flow's value (StateFlow's setValue, R8 `i`). */
fun MutableStateFlow<*>.i(value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/** Sets the flow's value (StateFlow's updateState(expected = null, value), R8 `j`). */
@Suppress("UNUSED_PARAMETER")
fun MutableStateFlow<*>.j(expected: Any?, value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/** scroll(priority, block) (R8 `b`), suspending with [continuation]. */
fun ScrollableState.b(priority: MutatePriority, block: suspend ScrollScope.() -> Unit, continuation: Continuation<Any?>): Any? =
    suspend { scroll(priority, block) }.startCoroutineUninterceptedOrReturn(continuation)

/** Flow.collect(collector) (R8 `b`), suspending with [continuation]. */
fun Flow<Any?>.b(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

/** Channel.receive() (R8 `a`), suspending with [continuation]. */
fun ReceiveChannel<Any?>.a(continuation: Continuation<Any?>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(continuation)

/**
 * The database's connection manager (RoomDatabase.connectionManager, R8 `e`): its pool runs a
 * connection block on this database.
 */
val RoomDatabase.e: RoomConnections?
    get() = RoomConnections(ConnectionPool { _, block, continuation ->
        suspend { (block as suspend (Any?) -> Any?).invoke(this) }.startCoroutineUninterceptedOrReturn(continuation)
    })

/* Kind 15: the quit dialog waits for its confirm answer. */

/** The confirm answer of this dialog, kept in the dialog's view model store. */
val QuitDialog.confirmViewModel: Lazy<ConfirmViewModel>
    get() = ViewModelLazy(ConfirmViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
