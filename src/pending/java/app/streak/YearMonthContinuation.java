/*
 * Continuation state for StreakViewModel.loadMonthDays: it keeps a label, a YearMonth and the last
 * result, and on resumption calls loadMonthDays again with itself.
 */
package app.streak;

import java.time.YearMonth;

import app.continuation.ContinuationBase;

public final class YearMonthContinuation extends ContinuationBase {
    public int label;
    public YearMonth month;
    public Object result;
    public final StreakViewModel this$0;

    public YearMonthContinuation(StreakViewModel streakViewModel, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = streakViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling loadMonthDays again, for example 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return StreakViewModel.loadMonthDays(this.this$0, null, null, this);
    }
}
