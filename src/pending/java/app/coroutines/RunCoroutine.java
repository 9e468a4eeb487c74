/*
 * Starts a coroutine body when run is called. The constructor builds the body from a two-argument
 * suspend function, with this object as both receiver and completion; run routes it through the
 * context's dispatcher and resumes it with Unit. If that throws, the coroutine is completed with
 * the failure and the throwable is rethrown unchecked.
 */
package app.coroutines;

import coroutine.CoroutineIntrinsicsKt;
import coroutines.Continuation2;
import internals.DispatchHelpers;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DispatchException;
import logging.LogHolder;
import logging.Logger2;
import app.util4.AppHelpers;

public final class RunCoroutine extends AbstractCoroutine {

    public final Continuation2 body;

    public RunCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        this.body = CoroutineIntrinsicsKt.createCoroutine(function2, this, this);
    }

    @Override
    public final void run() {
        try {
            Continuation2 body = this.body;
            try {
                // Intercepting makes the resume go through the context's dispatcher instead of
                // running directly on the calling thread.
                Continuation2 continuationIntercepted = CoroutineIntrinsicsKt.intercepted(body);
                Logger2 logger = LogHolder.logger;
                DispatchHelpers.resumeCancellable(Unit.INSTANCE, continuationIntercepted);
                return;
            } catch (Throwable th) {
                Throwable th2 = th;
                // A DispatchException is unwrapped, so the coroutine fails with the underlying
                // cause rather than with the wrapper.
                if (th2 instanceof DispatchException) {
                    th2 = ((DispatchException) th2).cause;
                }
                Logger2 logger2 = LogHolder.logger;
                // The failure is recorded on the coroutine first, so anything awaiting it sees the
                // error before the throwable leaves run.
                resumeWith(AppHelpers.toFailure(th2));
                throw th2;
            }
        } catch (Throwable th3) {
            // run declares no checked exceptions, so sneakyThrow is what lets any throwable pass
            // through unchanged.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

}
