package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The kotlinx.coroutines builders in the compiled call form the app's code uses: the optional
 * context and start come as nulls and the last Int is the default-argument mask. block is a suspend
 * lambda of the scope (a compiled suspend lambda class).
 */
@Suppress("UNCHECKED_CAST")
object CoroutineBuilders {

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            context ?: EmptyCoroutineContext,
            start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit,
        )

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(
            context ?: EmptyCoroutineContext,
            start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Any?,
        )

    /** A new scope on the main thread (MainScope). */
    @JvmStatic
    fun create(): CoroutineScope = MainScope()

    /** A new scope whose context is dispatcher. */
    @JvmStatic
    fun scopeOf(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher)

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) =
        scope.cancel(cause)
}
