package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation (kotlin Continuation, as the compiled Java flows name it). */
public interface Continuation2 extends Continuation<Object> {

    /** [continuation] as a Continuation2: results and context are those of [continuation]. */
    @SuppressWarnings("unchecked")
    static Continuation2 of(Continuation<?> continuation) {
        if (continuation instanceof Continuation2) return (Continuation2) continuation;
        Continuation<Object> delegate = (Continuation<Object>) continuation;
        return new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return delegate.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                delegate.resumeWith(result);
            }
        };
    }
}
