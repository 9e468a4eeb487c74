/*
 * Keeps the resume state of RoutineViewModel.skipHabit: on resume it records the result, ORs
 * Integer.MIN_VALUE into flags and calls skipHabit with null and itself.
 */
package app.gallery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for {@link RoutineViewModel#skipHabit}.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public SuspendContinuation(RoutineViewModel host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    public final RoutineViewModel host;
    /**
     * Nothing in this class sets label.
     */
    public int label;
    public Object result;
    public int flags;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return host.skipHabit(null, this);
    }
}
