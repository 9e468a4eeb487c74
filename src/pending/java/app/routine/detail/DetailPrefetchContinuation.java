/*
 * Resumes DiscoverFavoriteManager.checkRemoteAvailability by saving the result, marking label's
 * sign bit with Integer.MIN_VALUE, and calling that method again with null and this continuation.
 */
package app.routine.detail;

import suspending.ContinuationImpl2;

public final class DetailPrefetchContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final DiscoverFavoriteManager owner;

    public DetailPrefetchContinuation(DiscoverFavoriteManager discoverFavoriteManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = discoverFavoriteManager;
    }

    @Override
    public final Object invokeSuspend(Object finalResult) {
        this.result = finalResult;
        label |= Integer.MIN_VALUE;
        return owner.checkRemoteAvailability(null, this);
    }
}
