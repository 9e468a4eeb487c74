/*
 * Continuation bound to an explicit CoroutineContext; its resume step passes the result to g_2.V
 * and then returns that same result unchanged.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;

import app.util4.g_2;

public final class ContextCoroutineStarter extends pb.c_2 {

    public ContextCoroutineStarter(CoroutineContext context, nb.c_2 completion) {
        super(context, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g_2.V(result);
        return result;
    }
}
