package app.continuations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector a flow's collect hands its values to (kotlinx FlowCollector, as the compiled Java
 * flows name it).
 */
public interface CoroutineScopeRef extends FlowCollector<Object> {

    /** [collector] as a CoroutineScopeRef: each value goes on to it. */
    @SuppressWarnings("unchecked")
    static CoroutineScopeRef of(FlowCollector<? super Object> collector) {
        if (collector instanceof CoroutineScopeRef) return (CoroutineScopeRef) collector;
        FlowCollector<Object> downstream = (FlowCollector<Object>) collector;
        return new CoroutineScopeRef() {
            @Override
            public Object emit(Object value, Continuation<? super Unit> continuation) {
                return downstream.emit(value, continuation);
            }
        };
    }
}
