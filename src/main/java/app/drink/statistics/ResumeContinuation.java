/*
 * Keeps the resume state of WeekViewModel.checkInDay: on resume it records the result, ORs
 * Integer.MIN_VALUE into flags and re-enters checkInDay.
 */
package app.drink.statistics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for {@link WeekViewModel#checkInDay}.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public ResumeContinuation(WeekViewModel host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    public final WeekViewModel host;
    public int flags;
    public Object result;
    public boolean signaled;
    public int label;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // The day argument is always 0 on re-entry, with this instance passed as the continuation.
        return host.checkInDay(0, this);
    }
}
