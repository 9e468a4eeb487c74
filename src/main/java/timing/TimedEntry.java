package timing;

/**
 * An entry at a point in time, as SortComparator kind 10 orders it: ascending by time.
 */
public final class TimedEntry {
    public final int time;

    public TimedEntry(int time) {
        this.time = time;
    }
}
