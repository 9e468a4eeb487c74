package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Launcher {
    /**
     * CoroutineScope.launch in its compiled form: [block] is a compiled suspend lambda
     * (CoroutineScope, Continuation) -> Any?; null context/start (mask [defaults]) are the defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: (Any?, Any?) -> Any?, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            val coroutineScope = this
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block(coroutineScope, continuation) }
        }
}
