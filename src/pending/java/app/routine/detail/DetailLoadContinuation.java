/*
 * Continuation that resumes the static DiscoverShareFragment.loadShareImage: it records the
 * result, sets label's sign bit, and calls loadShareImage with the owner fragment, null and
 * itself.
 */
package app.routine.detail;

import suspending.ContinuationImpl2;

public final class DetailLoadContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;

    public final DiscoverShareFragment owner;

    public DetailLoadContinuation(DiscoverShareFragment discoverShareFragment, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = discoverShareFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DiscoverShareFragment.loadShareImage(owner, null, this);
    }
}
