/*
 * Resume state for DiscoverFavoriteManager.removeFavorite: invokeSuspend stores the result, ORs
 * Integer.MIN_VALUE into label to set its sign bit, and re-enters removeFavorite with null and
 * itself as continuation.
 */
package app.routine.detail;

import suspending.ContinuationImpl2;

public final class DetailCaptionContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final DiscoverFavoriteManager owner;
    public String caption;

    public DetailCaptionContinuation(DiscoverFavoriteManager discoverFavoriteManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = discoverFavoriteManager;
    }

    @Override
    public final Object invokeSuspend(Object finalResult) {
        this.result = finalResult;
        label |= Integer.MIN_VALUE;
        return owner.removeFavorite(null, this);
    }
}
