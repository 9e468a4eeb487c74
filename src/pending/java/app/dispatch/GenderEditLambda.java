/*
 * Composable lambda over a GenderEditFragment: kind 0 lets the Composer decide between rendering
 * Content and skipping the group, kind 1 calls Content each time with updated flags.
 */
package app.dispatch;

import app.core2.Composer;
import app.core2.Updater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenderEditLambda implements Function2 {
    public final int kind;
    public final GenderEditFragment fragment;

    /**
     * Sets kind to 1 no matter what variant holds; kind 0 comes only from the one-argument
     * constructor.
     */
    public GenderEditLambda(GenderEditFragment fragment, int variant) {
        this.kind = 1;
        this.fragment = fragment;
    }

    public GenderEditLambda(GenderEditFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int k = this.kind;
        GenderEditFragment fragment0 = this.fragment;
        Composer composer0 = (Composer) p1;
        Integer integer0 = (int)(((Integer)p2));
        switch(k) {
            case 0: {
                int i = integer0.intValue();
                // For flags 6, i & 1 is 0 and 6 & 3 equals 2, so the second argument is false; for
                // flags 7 both are set. Content runs only when shouldExecute returns true.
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
