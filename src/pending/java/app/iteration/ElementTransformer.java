/*
 * Abstract base with two hooks: transform takes an iterator and an IterationStep, and apply takes
 * a value and a continuation. Neither constructor does anything.
 */
package app.iteration;

import coroutines.Continuation2;
import helpers.IterationStep;

import java.util.Iterator;

public abstract class ElementTransformer {
    public ElementTransformer() {
    }

    public abstract Object transform(Iterator it, IterationStep step);

    public abstract void apply(Object obj, Continuation2 continuation);

    public ElementTransformer(int i) {
    }
}
