/*
 * Runnable that, on run, passes the stored IDs and Callback2 to one static IDs method picked by
 * kind: 0 calls IDs.d, 1 calls IDs.e and any other kind calls IDs.b. The callback may be an
 * IdsResultHandler, which implements Callback2.
 */
package app.ids;

import com.testsolution.ids.IDs;

public final class IdsTask implements Runnable {
    public final int kind;
    public final IDs ids;
    public final Callback2 callback;

    public IdsTask(IDs arg1, Callback2 arg2, int arg3) {
        super();
        this.kind = arg3;
        this.ids = arg1;
        this.callback = arg2;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                IDs.d(this.ids, this.callback);
                return;
            }
            case 1: {
                IDs.e(this.ids, this.callback);
                return;
            }
            default: {
                IDs.b(this.ids, this.callback);
                return;
            }
        }
    }
}
