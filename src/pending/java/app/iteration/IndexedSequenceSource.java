/*
 * A Sequence that can also supply another Sequence for a given int index.
 */
package app.iteration;

import kotlin.sequences.Sequence;

public interface IndexedSequenceSource extends Sequence {
    Sequence sequenceAt(int i);
}
