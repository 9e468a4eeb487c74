/*
 * Continuation for ActionRecorder.awaitAllSuccess; besides result and label, it keeps a List, an
 * Iterator cursor, a Deferred, an index and a count between suspensions.
 */
package app.sync;

import app.coroutines.Deferred;

import java.util.Iterator;
import java.util.List;

import coroutines.Continuation2;

public final class ListLoadContinuation extends Continuation2 {
    public int count;
    public Iterator cursor;
    public int index;
    public List items;
    public Deferred iterator;
    public Object result;
    public int label;
    public final ActionRecorder owner;

    public ListLoadContinuation(ActionRecorder actionRecorder, Continuation2 continuation) {
        super(continuation);
        this.owner = actionRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming sets label's sign bit and re-enters with null for the middle argument.
        return ActionRecorder.awaitAllSuccess(this.owner, null, this);
    }
}
