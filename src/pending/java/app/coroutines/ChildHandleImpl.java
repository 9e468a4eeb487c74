/*
 * Links a child to a ParentJob: childCancelled passes the cause to the box from getJobBox, and
 * onCancellation hands that same box to the stored job's handleChildCancel.
 */
package app.coroutines;

public final class ChildHandleImpl extends LiveActivityDialog implements ChildHandle {
    public final ParentJob job;

    public ChildHandleImpl(ParentJob job) {
        this.job = job;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJobBox().tryCancel(cause);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        // The cast below needs the stored ParentJob to be a CoroutineDispatcherBox, or a
        // ClassCastException follows.
        CoroutineDispatcherBox jobBox = getJobBox();
        ((CoroutineDispatcherBox) this.job).handleChildCancel(jobBox);
    }

}
