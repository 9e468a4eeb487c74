/*
 * Collects the held MutableStateFlow into a HabitFlowMapper bound to the caller's scope, with mode
 * choosing the mapper's variant. Modes 0 and 1 pass their own number, and every other mode passes
 * 7. The value returned by stateFlow.collect is discarded, and COROUTINE_SUSPENDED is returned in
 * every branch.
 */
package app.drink.statistics;

import app.continuations.CoroutineScopeRef;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.continuations.StateCombiner;

import coroutine.CoroutineSingletons;
import coroutines.Continuation2;

public final class FlowCollectorAdapter implements StateCombiner {
    public final int mode;
    public final MutableStateFlow stateFlow;

    public FlowCollectorAdapter(MutableStateFlow mutableStateFlow, int mode) {
        this.mode = mode;
        this.stateFlow = mutableStateFlow;
    }

    @Override // app.continuations.StateCombiner
    public final Object collect(CoroutineScopeRef coroutineScopeRef, Continuation2 continuation) {
        switch (this.mode) {
            case 0: {
                HabitFlowMapper mapper = new HabitFlowMapper(coroutineScopeRef, 0);
                // The caller's continuation is handed straight through. Collecting a StateFlow
                // does not complete normally, and the suspend marker below is returned in place of
                // any result.
                this.stateFlow.collect(mapper, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                HabitFlowMapper mapper = new HabitFlowMapper(coroutineScopeRef, 1);
                this.stateFlow.collect(mapper, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                // Every mode other than 0 and 1 ends up here, so modes 2, 5 or -1 all use variant
                // 7.
                HabitFlowMapper mapper = new HabitFlowMapper(coroutineScopeRef, 7);
                this.stateFlow.collect(mapper, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
