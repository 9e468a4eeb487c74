/*
 * Continuation for ActionRecorder.runDelayedSync: a resume stores the value in result, sets
 * label's sign bit and re-enters runDelayedSync with owner and itself.
 */
package app.sync;

import coroutines.Continuation2;

public final class ResumeContinuationS extends Continuation2 {
    public Object result;
    public int label;
    public final ActionRecorder owner;

    public ResumeContinuationS(ActionRecorder actionRecorder, Continuation2 continuation) {
        super(continuation);
        this.owner = actionRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ActionRecorder.runDelayedSync(this.owner, this);
    }
}
