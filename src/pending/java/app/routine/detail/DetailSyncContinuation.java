/*
 * Continuation for DiscoverFavoriteManager.syncFavorites: each resume saves the result, sets
 * label's sign bit, and calls syncFavorites again with null and itself, returning whatever that
 * call returns.
 */
package app.routine.detail;

import suspending.ContinuationImpl2;

public final class DetailSyncContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final DiscoverFavoriteManager owner;

    public DetailSyncContinuation(DiscoverFavoriteManager discoverFavoriteManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = discoverFavoriteManager;
    }

    @Override
    public final Object invokeSuspend(Object finalResult) {
        this.result = finalResult;
        label |= Integer.MIN_VALUE;
        return owner.syncFavorites(null, this);
    }
}
