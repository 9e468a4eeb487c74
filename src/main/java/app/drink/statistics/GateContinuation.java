/*
 * Keeps the resume state of WeekViewModel.syncRecords: on resume it records the result, ORs
 * Integer.MIN_VALUE into flags and re-enters syncRecords with itself as the only argument.
 */
package app.drink.statistics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for {@link WeekViewModel#syncRecords}.
 */
public final class GateContinuation extends ContinuationImpl {
    public GateContinuation(WeekViewModel host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    public final WeekViewModel host;
    public int flags;
    public Object result;
    /**
     * Nothing in this class sets signaled or label.
     */
    public boolean signaled;
    public int label;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return host.syncRecords(this);
    }
}
