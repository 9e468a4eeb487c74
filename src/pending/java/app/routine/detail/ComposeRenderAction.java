/*
 * Holds the arguments of one drawPageIndicator call on a DiscoverArticleDetailFragment, namely the
 * page index, dot size, spacing and offset. This lets Compose replay the call with a new Composer
 * when the indicator restarts.
 */
package app.routine.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import app.core2.Updater;

public final class ComposeRenderAction implements Function2 {
    public final DiscoverArticleDetailFragment fragment;
    public final int pageIndex;
    public final float dotSize;
    public final float dotSpacing;
    public final float dotOffset;
    public final int changed;

    public ComposeRenderAction(DiscoverArticleDetailFragment discoverArticleDetailFragment, int i, float f, float f2, float f3, int i2) {
        this.fragment = discoverArticleDetailFragment;
        this.pageIndex = i;
        this.dotSize = f;
        this.dotSpacing = f2;
        this.dotOffset = f3;
        this.changed = i2;
    }

    // Recomposes the page indicator with the captured arguments
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DiscoverArticleDetailFragment discoverArticleDetailFragment = this.fragment;
        int i = this.pageIndex;
        float f = this.dotSize;
        float f2 = this.dotSpacing;
        float f3 = this.dotOffset;
        int i2 = DiscoverArticleDetailFragment.DEFAULT_PAGE;
        // The low bit is set on the captured changed flags before they are passed on, as Compose
        // restart lambdas do to make the restarted call run instead of being skipped.
        int flags = Updater.updateChangedFlags(this.changed | 1);
        discoverArticleDetailFragment.drawPageIndicator(i, f, f2, f3, composer, flags);
        return Unit.INSTANCE;
    }
}
