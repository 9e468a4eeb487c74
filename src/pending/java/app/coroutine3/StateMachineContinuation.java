/*
 * Resumption frame for the suspending DrinkCountViewModel.fetchTodayCount. When resumed, it stores
 * the result in L$0, marks label and calls fetchTodayCount again with itself, so that method can
 * continue from the state recorded in label.
 */
package app.coroutine3;

import coroutines.Continuation2;
import suspending.ContinuationFrame;

public final class StateMachineContinuation extends ContinuationFrame {
    public Integer count;
    public Object L$0;
    public int label;
    public final DrinkCountViewModel this$0;

    public StateMachineContinuation(DrinkCountViewModel drinkCountViewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = drinkCountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting the sign bit of label flags the frame as resumed rather than freshly passed in.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTodayCount(this);
    }
}
