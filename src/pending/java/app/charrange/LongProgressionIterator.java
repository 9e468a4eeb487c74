/*
 * Iterates longs from first toward last by step and stops exactly at last. The step must land on
 * last, because the end is detected only by equality.
 */
package app.charrange;

import java.util.NoSuchElementException;

import kotlin.collections.M_2;

public final class LongProgressionIterator extends M_2 {
    public final long last;
    public boolean hasNext;
    public final long step;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        super(0);
        this.last = last;
        this.step = step;
        boolean z = true;
        // The iterator is empty when stepping up with first > last, or stepping down (step <= 0)
        // with first < last. For example, 7 to 2 with step 1 yields nothing.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNext = z;
        // When empty, next is parked at last, so the first nextLong call throws.
        this.next = z ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final long nextLong() {
        long j = this.next;
        // Reaching last clears hasNext instead of adding step, so next never passes last. For
        // example, 4..5 yields 4, 5 and then throws.
        if (j == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + j;
        }
        return j;
    }
}
