package entries;

/**
 * An entry with its position, as SortComparator kind 2 orders it: ascending by index.
 */
public final class IndexedEntry {
    public final int index;

    public IndexedEntry(int index) {
        this.index = index;
    }
}
