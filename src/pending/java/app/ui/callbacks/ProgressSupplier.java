/*
 * Reads one value from a paging state, chosen by kind. Most kinds return the current page index.
 * Kind 3 returns the scroll offset, kind 4 returns getCurrentValue, and kind 9 reads countState.
 * Kind 14 and the default compute a 0-to-1 scroll fraction for the first page.
 */
package app.ui.callbacks;

import app.challenge.AllChallengeFragment;
import app.habit.GoalTimerFragment;
import app.util5.FlagSupplier;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import app.charrange.MathUtils;
import paging.PageItem;
import paging.PagingState;

public final class ProgressSupplier implements Function0 {

    public final int kind;
    public final PagingState source;

    public ProgressSupplier(final PagingState state, final int kind) {
        this.kind = kind;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return source.scrollPosition.currentPage.getIntValue();
            case 1:
                return source.scrollPosition.currentPage.getIntValue();
            case 2:
                return source.scrollPosition.currentPage.getIntValue();
            case 3:
                return source.scrollPosition.scrollOffset.getIntValue();
            case 4:
                FlagSupplier config = GoalTimerFragment.DEFAULT_CONFIG;
                return this.source.getCurrentValue();
            case 5:
                return source.scrollPosition.currentPage.getIntValue();
            case 6:
                // Kind 6 alone tolerates a null source and returns -1; every other kind throws
                // NullPointerException on a null source.
                return source != null ? source.scrollPosition.currentPage.getIntValue() : -1;
            case 7:
                return source.scrollPosition.currentPage.getIntValue();
            case 8:
                return source.scrollPosition.currentPage.getIntValue();
            case 9:
                return source.countState.read();
            case 10:
                return source.scrollPosition.currentPage.getIntValue();
            case 11:
                return source.scrollPosition.currentPage.getIntValue();
            case 12:
                int index = AllChallengeFragment.DEFAULT_INDEX;
                return source.scrollPosition.currentPage.getIntValue();
            case 13:
                return source.scrollPosition.currentPage.getIntValue();
            case 14:
                // On page 0 or below, the result is the offset divided by the first visible page's
                // size: offset 30 with size 120 gives 0.25. On any later page it is 1.0. An empty
                // visiblePages list throws from first(). A size of 0 gives Infinity, or NaN when
                // the offset is also 0.
                return source.scrollPosition.currentPage.getIntValue() <= 0 ? ((float) source.scrollPosition.scrollOffset.getIntValue()) / ((PageItem) CollectionsKt.first(source.getLayoutInfo().visiblePages)).size : 1.0F;
            default:
                if (source.scrollPosition.currentPage.getIntValue() <= 0) {
                    int progress = ((PageItem) CollectionsKt.first(source.getLayoutInfo().visiblePages)).size;
                    // The size is clamped to 1..150 before dividing, so it is never zero. Size 300
                    // with offset 75 clamps to 150 and gives 0.5.
                    Integer min = MathUtils.coerceIn(progress, new IntRange(1, 150));
                    float progress2 = source.scrollPosition.scrollOffset.getIntValue();
                    return progress2 / min;
                }
                return 1.0F;
        }
    }
}
