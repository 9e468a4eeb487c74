/*
 * Base for long sequences from first to last with step 1. Iteration is delegated to
 * LongProgressionIterator.
 */
package app.charrange;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import base.ProgressionMarker;

public abstract class LongProgression implements Iterable, ProgressionMarker {
    @NotNull
    public static final CharRangeMarker Companion = new CharRangeMarker(null);
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long j, long j2) {
        // Align the last element with the step.
        if (j2 <= j) {
            // No alignment is needed when j2 <= j. If j2 < j, the progression is empty.
            this.last = j2;
        } else {
            // Every remainder modulo 1 is 0, so j5 ends as 0 and last equals j2. For example, 3
            // and 10 give last 10.
            long j3 = j2 % 1;
            if (j3 < 0) {
                j3 += 1;
            }
            long j4 = j % 1;
            if (j4 < 0) {
                j4 += 1;
            }
            long j5 = (j3 - j4) % 1;
            if (j5 < 0) {
                j5 += 1;
            }
            this.last = j2 - j5;
        }
        this.first = j;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new iterator, so the progression can be walked more than once.
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
