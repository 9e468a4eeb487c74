/*
 * Continuation for ActionRecorder.performSync: a resume stores the value in result, sets label's
 * sign bit and calls performSync on owner again with itself.
 */
package app.sync;

import coroutines.Continuation2;

public final class ResumeContinuationD extends Continuation2 {
    public Object result;
    public int label;
    public final ActionRecorder owner;

    public ResumeContinuationD(ActionRecorder actionRecorder, Continuation2 continuation) {
        super(continuation);
        this.owner = actionRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.performSync(this);
    }
}
