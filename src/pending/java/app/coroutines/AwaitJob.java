/*
 * A job that can be failed with a throwable and awaited.
 */
package app.coroutines;

import coroutine.CoroutineSingletons;
import coroutines.Continuation2;

public final class AwaitJob extends CoroutineDispatcherBox implements JobScope {

    public AwaitJob(boolean z) {
        super(z);
    }

    /**
     * Wraps th as an unhandled exceptional completion and returns updateState's boolean unchanged.
     */
    public final boolean cancelWithException(Throwable th) {
        return updateState(new CompletedExceptionally(false, th));
    }

    @Override
    public final Object await(Continuation2 continuation2) {
        // The result, possibly the suspended marker, is returned as is.
        Object obj = awaitInternal(continuation2);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return obj;
    }

}
