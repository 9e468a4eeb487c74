/*
 * Wraps a DiscoverDetailDialog in a no-argument callback that dismisses it and returns Unit. Both
 * lambdaIndex branches make the same call, so the index passed to the constructor does not change
 * what happens.
 */
package app.routine.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog;

public final class DetailDialogDismissLambda implements Function0 {
    public final int lambdaIndex;

    public final DiscoverDetailDialog dialog;

    public DetailDialogDismissLambda(DiscoverDetailDialog discoverDetailDialog, int index) {
        this.lambdaIndex = index;
        this.dialog = discoverDetailDialog;
    }

    @Override
    public final Object invoke() {
        switch (lambdaIndex) {
            case 0: {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
