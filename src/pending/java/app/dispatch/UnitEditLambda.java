/*
 * Composable lambda over a UnitEditFragment: kind 0 checks with the Composer before rendering
 * Content or skipping to the group end, kind 1 calls Content each time with updated flags.
 */
package app.dispatch;

import app.core2.Composer;
import app.core2.Updater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnitEditLambda implements Function2 {
    public final int kind;
    public final UnitEditFragment fragment;

    /**
     * Ignores variant and stores kind 1; the single-argument constructor is the only route to kind
     * 0.
     */
    public UnitEditLambda(UnitEditFragment fragment, int variant) {
        this.kind = 1;
        this.fragment = fragment;
    }

    public UnitEditLambda(UnitEditFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int k = this.kind;
        UnitEditFragment fragment0 = this.fragment;
        Composer composer0 = (Composer) p1;
        Integer integer0 = (int)(((Integer)p2));
        switch(k) {
            case 0: {
                int i = integer0.intValue();
                // For flags 0, i & 1 is 0 and 0 & 3 is not 2, so the second argument is true; for
                // flags 2 it is false. Content runs only when shouldExecute returns true.
                if(composer0.shouldExecute(i & 1, (i & 3) != 2)) {
                    fragment0.Content(0, composer0);
                }
                else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                integer0.intValue();
                fragment0.Content(Updater.updateChangedFlags(1), composer0);
                return Unit.INSTANCE;
            }
        }
    }
}
