/*
 * Singleton sequence that returns H_2.a from iterator and itself from sequenceAt. Any index,
 * negative or large, gives back the same instance.
 */
package app.iteration;

import java.util.Iterator;

import kotlin.collections.H_2;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, IndexedSequenceSource {
    @NotNull
    public static final EmptySequence instance = new EmptySequence();

    @Override // app.iteration.IndexedSequenceSource
    public Sequence sequenceAt(int i) {
        return instance;
    }

    @Override // kotlin.sequences.Sequence
    public Iterator iterator() {
        return H_2.a;
    }
}
