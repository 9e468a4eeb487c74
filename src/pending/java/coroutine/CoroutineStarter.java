/*
 * Continuation whose resume step hands the result to m6.g_2.V and returns it unchanged.
 */
package coroutine;

import pb.g_2;

public final class CoroutineStarter extends g_2 {

    public CoroutineStarter(nb.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m6.g_2.V(result);
        return result;
    }
}
