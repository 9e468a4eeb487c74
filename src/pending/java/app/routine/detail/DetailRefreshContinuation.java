/*
 * Resumes DiscoverFavoriteManager.resetSyncingFlag: the resumed value goes into result, label's
 * sign bit is set by OR-ing Integer.MIN_VALUE, and resetSyncingFlag is re-entered with this
 * continuation alone.
 */
package app.routine.detail;

import suspending.ContinuationImpl2;

public final class DetailRefreshContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final DiscoverFavoriteManager owner;

    public DetailRefreshContinuation(DiscoverFavoriteManager discoverFavoriteManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = discoverFavoriteManager;
    }

    @Override
    public final Object invokeSuspend(Object finalResult) {
        this.result = finalResult;
        label |= Integer.MIN_VALUE;
        return owner.resetSyncingFlag(this);
    }
}
