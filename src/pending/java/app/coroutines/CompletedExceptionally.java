/*
 * Records a completion that failed with a throwable, plus a handled flag that the static field
 * updater can flip atomically.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    public final Throwable cause;

    private volatile int _handled$volatile;

    public CompletedExceptionally(boolean z, Throwable th) {
        this.cause = th;
        // 1 means already handled, 0 means not yet handled.
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    static {
        // The updater finds the field by this exact name and needs it to be a volatile int; a
        // rename fails at class load.
        handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");
    }

    public static final AtomicIntegerFieldUpdater handledUpdater;

}
