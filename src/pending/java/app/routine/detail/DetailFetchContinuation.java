/*
 * Continuation that resumes DiscoverFavoriteManager.fetchRemoteResult: it keeps the incoming
 * result, sets label's sign bit with Integer.MIN_VALUE, and calls fetchRemoteResult again with two
 * nulls and itself.
 */
package app.routine.detail;

import suspending.ContinuationImpl2;

public final class DetailFetchContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final DiscoverFavoriteManager owner;

    public DetailFetchContinuation(DiscoverFavoriteManager discoverFavoriteManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = discoverFavoriteManager;
    }

    @Override
    public final Object invokeSuspend(Object finalResult) {
        this.result = finalResult;
        label |= Integer.MIN_VALUE;
        return owner.fetchRemoteResult(null, null, this);
    }
}
