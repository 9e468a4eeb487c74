package zip;

/**
 * An entry of a zip archive as SortComparator kind 1 orders it: ascending by its sort key.
 */
public final class ZipLocalHeader {
    public final Comparable sortKey;

    public ZipLocalHeader(Comparable sortKey) {
        this.sortKey = sortKey;
    }
}
