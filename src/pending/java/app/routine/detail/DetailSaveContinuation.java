/*
 * Resumes the static SuspendTaskRunner.saveBitmapToGallery: it stores the resumed value, sets
 * label's sign bit with Integer.MIN_VALUE, and calls saveBitmapToGallery again with two nulls and
 * itself.
 */
package app.routine.detail;

import continuations.Continuation2;

import suspending.ContinuationImpl2;

import app.tasks.SuspendTaskRunner;

public final class DetailSaveContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;

    public DiscoverShareFragment owner;

    public DetailSaveContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendTaskRunner.saveBitmapToGallery(null, null, this);
    }
}
