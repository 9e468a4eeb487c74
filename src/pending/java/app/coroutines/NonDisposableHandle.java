/*
 * Shared singleton handle that does nothing: dispose is empty, childCancelled always returns false
 * and getParent returns null, for use wherever a handle is required but no parent link exists.
 */
package app.coroutines;

public final class NonDisposableHandle implements LottieCallbacks, ChildHandle {
    public static final NonDisposableHandle instance = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
