/*
 * Closed long range with step 1 built on LongProgression. It adds an emptiness test, value
 * equality and the text form first..last.
 */
package app.charrange;

import org.jetbrains.annotations.NotNull;

public final class LongRange extends LongProgression {
    @NotNull
    public static final CharProgressionMarker Companion2 = new CharProgressionMarker(null);

    public LongRange(long j, long j2) {
        super(j, j2);
    }

    public final boolean isEmpty() {
        // A range is empty when first exceeds last, as in LongRange(5, 3).
        return this.first > this.last;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LongRange) && ((isEmpty() && ((LongRange) obj).isEmpty()) || (this.first == ((LongRange) obj).first && this.last == ((LongRange) obj).last));
    }

    @Override
    public final int hashCode() {
        // All empty ranges hash to -1, consistent with equals treating them as equal.
        if (isEmpty()) {
            return -1;
        }
        long j = this.first;
        long j2 = this.last;
        // The high and low 32 bits of each bound are folded by xor, combined as 31 times first
        // plus last, and truncated to int.
        return (int) (31 * (j ^ (j >>> 32)) + (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
