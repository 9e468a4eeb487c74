/*
 * Callback2 that forwards each result, together with the stored IDs, to a static IDs method picked
 * by kind. Kind 0 casts the result to String for IDs.f, kind 1 to android.util.Pair for IDs.c, and
 * any other kind to String for IDs.a.
 */
package app.ids;

import android.util.Pair;

import com.testsolution.ids.IDs;

public final class IdsResultHandler implements Callback2 {
    public final int kind;
    public final IDs ids;

    public IdsResultHandler(IDs arg1, int arg2) {
        super();
        this.kind = arg2;
        this.ids = arg1;
    }

    @Override
    public final void onResult(Object arg3) {
        switch(this.kind) {
            case 0: {
                IDs.f(this.ids, ((String)arg3));
                return;
            }
            case 1: {
                IDs.c(this.ids, ((Pair)arg3));
                return;
            }
            default: {
                IDs.a(this.ids, ((String)arg3));
                return;
            }
        }
    }
}
