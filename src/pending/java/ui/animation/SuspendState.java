/*
 * Holds the saved state of a SnapFlingHandler fling while it is suspended. On resumption it stores
 * the result and calls the handler's performFling again, passing this same frame.
 */
package ui.animation;

import app.dispatch3.ScrollFlingBehavior;

import suspension.Continuation2;

public final class SuspendState extends Continuation2 {
    public SnapFlingHandler scope;
    public ScrollFlingBehavior sender;

    public float value;
    public int label;
    public Object result;
    public int resumeFlags;
    public final SnapFlingHandler owner;

    public SuspendState(SnapFlingHandler handler, Continuation2 continuation2) {
        super(continuation2);
        this.owner=handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set in resumeFlags before re-entering performFling, which receives this
        // frame along with null, 0 and 0.0f as its other arguments.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.performFling(null, 0, 0.0f, this);
    }
}
