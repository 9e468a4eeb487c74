package app.continuations;

import coroutines.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow written in Java (kotlinx Flow): [collect] gets the collector and the caller's
 * continuation under the compiled code's names.
 */
public interface StateCombiner extends Flow<Object> {

    Object collect(CoroutineScopeRef collector, Continuation2 continuation);

    @Override
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return collect(CoroutineScopeRef.of(collector), Continuation2.of(continuation));
    }
}
