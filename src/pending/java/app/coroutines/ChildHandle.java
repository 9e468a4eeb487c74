/*
 * Exposes a parent job and a way to report a child's cancellation.
 */
package app.coroutines;

public interface ChildHandle extends LottieCallbacks {

    public abstract Job getParent();
    public abstract boolean childCancelled(Throwable th);
}
