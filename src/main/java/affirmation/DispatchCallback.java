/*
 * Dismisses an AffirmationFragment's dialog and returns Unit. Kind 0 and every other kind do
 * exactly the same thing: read START_VALUE into a local, then call dismissDialog on the owner.
 */
package affirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchCallback implements Function0 {
    public final int kind;
    public final AffirmationFragment owner;

    public DispatchCallback(AffirmationFragment affirmationFragment, int i) {
        this.kind=i;
        this.owner = affirmationFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int startValue;
        switch (i) {
            case 0:
                startValue = AffirmationFragment.START_VALUE;
                this.owner.dismissDialog();
                break;
            default:
                startValue = AffirmationFragment.START_VALUE;
                this.owner.dismissDialog();
                break;
        }
        return unit;
    }
}
