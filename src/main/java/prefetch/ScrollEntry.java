package prefetch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A pending prefetch of a scrolling list, as SortComparator kind 13 orders them: entries with a
 * list first, then immediate ones, then faster lists (viewVelocity), then nearer items
 * (distanceToItem).
 */
public final class ScrollEntry {
    public final RecyclerView view;
    public final boolean immediate;
    public final int viewVelocity;
    public final int distanceToItem;

    public ScrollEntry(RecyclerView view, boolean immediate, int viewVelocity, int distanceToItem) {
        this.view = view;
        this.immediate = immediate;
        this.viewVelocity = viewVelocity;
        this.distanceToItem = distanceToItem;
    }
}
