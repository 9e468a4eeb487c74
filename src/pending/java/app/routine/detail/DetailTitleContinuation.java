/*
 * Continuation for DiscoverFavoriteManager.addFavorite: on resume it keeps the result, ORs
 * Integer.MIN_VALUE into label so its sign bit is set, and re-enters addFavorite with null and
 * itself.
 */
package app.routine.detail;

import suspending.ContinuationImpl2;

public final class DetailTitleContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final DiscoverFavoriteManager owner;
    public String title;

    public DetailTitleContinuation(DiscoverFavoriteManager discoverFavoriteManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = discoverFavoriteManager;
    }

    @Override
    public final Object invokeSuspend(Object finalResult) {
        this.result = finalResult;
        label |= Integer.MIN_VALUE;
        return owner.addFavorite(null, this);
    }
}
