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
import p4.ConnectionPool
import p4.RoomConnections
import quitflow.QuitDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// MultiStepCoroutine's calls under the names its compiled form uses: library calls made with an
// explicit continuation, and the members its branches read on the app's view models.

/** scroll(priority, block), suspending with [continuation]. */
fun ScrollableState.scroll(priority: MutatePriority, block: suspend ScrollScope.() -> Unit, continuation: Continuation<Any?>): Any? =
    suspend { scroll(priority, block) }.startCoroutineUninterceptedOrReturn(continuation)

/** Flow.collect(collector), suspending with [continuation]. */
fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

/** Channel.receive(), suspending with [continuation]. */
fun ReceiveChannel<Any?>.receive(continuation: Continuation<Any?>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(continuation)

/**
 * The database's connection manager (RoomDatabase.connectionManager): its pool runs a
 * connection block on this database.
 */
val RoomDatabase.connections: RoomConnections?
    get() = RoomConnections(ConnectionPool { _, block, continuation ->
        suspend { (block as suspend (Any?) -> Any?).invoke(this) }.startCoroutineUninterceptedOrReturn(continuation)
    })

/* Kind 15: the quit dialog waits for its confirm answer. */

/** The confirm answer of this dialog, kept in the dialog's view model store. */
val QuitDialog.confirmViewModel: Lazy<ConfirmViewModel>
    get() = ViewModelLazy(ConfirmViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
