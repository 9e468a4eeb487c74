package ranking;

/**
 * An item ranked by two numbers, as SortComparator kind 7 orders it: by major, then by minor.
 */
public final class RankedItem {
    public final int major;
    public final int minor;

    public RankedItem(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
