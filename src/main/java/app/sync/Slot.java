/*
 * Immutable holder of one integer index set at construction.
 */
package app.sync;

public final class Slot {
    public final int index;

    public Slot(int i) {
        this.index = i;
    }

    private final void reset() {
    }

    private final void release() {
    }
}
