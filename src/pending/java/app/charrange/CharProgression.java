/*
 * Base for character sequences from start to end with step 1. Iteration is delegated to
 * CharProgressionIterator.
 */
package app.charrange;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import app.throwable.ProgressionUtils;
import base.ProgressionMarker;

public abstract class CharProgression implements Iterable, ProgressionMarker {
    @NotNull
    public static final CharProgressionCompanion Companion = new CharProgressionCompanion(null);
    public final char end;
    public final int step;
    public final char start;

    public CharProgression(char c, char c2) {
        this.start = c;
        // end is computed through ProgressionUtils.getLastElement with step 1 rather than stored
        // as passed.
        this.end = (char) ProgressionUtils.getLastElement(c, c2, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new iterator, so the progression can be walked more than once.
        return new CharProgressionIterator(this.start, this.end, this.step);
    }
}
