package values;

/**
 * The values under one key, as SortComparator kind 20 orders them: ascending by key.
 */
public final class NamedValueList {
    public final Comparable key;

    public NamedValueList(Comparable key) {
        this.key = key;
    }
}
