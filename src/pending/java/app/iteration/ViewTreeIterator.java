/*
 * Iterator with two modes, both read-only. Mode 0 maps each element of a TransformSequence's
 * underlying sequence through its transformer. Mode 1 walks Views: next returns a view, then
 * switches to its children when it is a ViewGroup that has any, pushing the previous iterator on a
 * stack first. After a leaf, it replaces an exhausted current iterator using that stack until
 * current has more or the stack is empty.
 */
package app.iteration;

import android.view.View;
import android.view.ViewGroup;

import helpers.GsonProvider;
import markers.IteratorMarker;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.E_2;
import kotlin.sequences.Sequence;

public final class ViewTreeIterator implements Iterator, IteratorMarker {

    // 0: maps the elements of a TransformSequence, 1: walks a view tree depth-first
    public final int mode;

    // the TransformSequence in mode 0, the stack of parent iterators in mode 1
    public final Object source;
    public Iterator current;

    /**
     * Mode 1 starts with an empty stack and yields the views from the given iterator first.
     */
    public ViewTreeIterator(GsonProvider children) {
        this.mode = 1;
        this.source = new ArrayList();
        this.current = children;
    }

    public ViewTreeIterator(TransformSequence transformSequence) {
        this.mode = 0;
        this.source = transformSequence;
        // The sequence's iterator is taken once here, so each mode 0 iterator makes a single pass.
        this.current = ((Sequence) transformSequence.sequence).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // hasNext only asks the current iterator, so in mode 1 next must leave current
                // exhausted only when the stack is empty.
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                // The transformer runs once per next call, and nothing is cached between calls.
                return ((TransformSequence) this.source).transformer.invoke(this.current.next());
            default: {
                Object next = this.current.next();
                ArrayList stack = (ArrayList) this.source;
                View view = (View) next;
                // A view that is not a ViewGroup, or a group whose children iterator is empty, is
                // handled as a leaf.
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                Iterator children = group != null ? new GsonProvider(group) : null;
                if (children != null && children.hasNext()) {
                    // The previous iterator is kept before switching, so its remaining views still
                    // come after this subtree.
                    stack.add(this.current);
                    this.current = children;
                } else {
                    // climb back up until a parent still has unvisited children
                    while (!this.current.hasNext() && !stack.isEmpty()) {
                        this.current = (Iterator) CollectionsKt.R(stack);
                        E_2.y(stack);
                    }
                }
                return next;
            }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
