package values;

/**
 * A value under a key, as SortComparator kind 19 orders it: ascending by key.
 */
public final class NamedValue {
    public final Comparable key;

    public NamedValue(Comparable key) {
        this.key = key;
    }
}
