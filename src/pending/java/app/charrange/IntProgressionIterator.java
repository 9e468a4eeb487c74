/*
 * Iterates ints from first toward last by step and stops exactly at last. The step must land on
 * last, because the end is detected only by equality.
 */
package app.charrange;

import java.util.NoSuchElementException;

import kotlin.collections.L_2;

public final class IntProgressionIterator extends L_2 {
    public final int last;
    public boolean hasNext;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        super(0);
        this.last = last;
        this.step = step;
        boolean z = true;
        // The iterator is empty when stepping up with first > last, or stepping down (step <= 0)
        // with first < last. For example, first 5, last 3, step 1 yields nothing.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNext = z;
        // When empty, next is parked at last, so the first nextInt call throws.
        this.next = z ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // Reaching last clears hasNext instead of adding step, which avoids overflow past last.
        // For example, 1..3 with step 1 yields 1, 2, 3 and then throws.
        if (i == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + i;
        }
        return i;
    }
}
