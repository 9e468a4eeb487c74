/*
 * Continuation for ActionRecorder.pushLocalChanges that carries two LinkedHashSets, completed and
 * pending, plus a count between suspensions. Resuming stores the value, sets label's sign bit and
 * re-enters with itself.
 */
package app.sync;

import java.util.LinkedHashSet;

import coroutines.Continuation2;

public final class ResumeContinuationN extends Continuation2 {
    public LinkedHashSet completed;
    public int count;
    public LinkedHashSet pending;
    public Object result;
    public int label;
    public final ActionRecorder owner;

    public ResumeContinuationN(ActionRecorder actionRecorder, Continuation2 continuation) {
        super(continuation);
        this.owner = actionRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ActionRecorder.pushLocalChanges(this.owner, this);
    }
}
