package scrolling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.CancellableContinuation
import netconstraint.ConstraintsNotMet
import netconstraint.NetworkConstraintController

/** Reports "not met" when no network state arrives within 1 s (WorkManager's timeout). [kind] tells the callers apart. */
class TimeoutTask(val controller: NetworkConstraintController, val producer: ProducerScope<Any?>, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        producer.trySend(ConstraintsNotMet(kind))
    }
}

/** A queued bring-into-view request: the bounds it wants shown and the caller waiting for it. */
class PendingRequest(val currentBounds: () -> Any?, val continuation: CancellableContinuation<Unit>)
