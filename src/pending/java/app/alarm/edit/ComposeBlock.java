/*
 * Kotlin two-argument callback that draws the repeat section of a RepeatFragment through
 * drawRepeatSection. It takes a composer and an Integer flag. The one-argument constructor sets
 * kind 0 and the two-argument constructor sets kind 1. Kind 0 tests the flag bits first and calls
 * V() when that test fails, while kind 1 always draws.
 */
package app.alarm.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBlock implements Function2 {
    public final int kind;
    public final RepeatFragment host;

    public ComposeBlock(RepeatFragment repeatFragment) {
        this.kind = 0;
        this.host = repeatFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj3) {
        n0.s_2 composer = (n0.s_2) obj;
        Integer changed = (Integer) obj3;
        switch (this.kind) {
            case 0: {
                int intValue = changed.intValue();
                int i = RepeatFragment.DEFAULT_INDEX;
                // Worked bits: changed = 3 passes 1 and true to S, while changed = 2 passes 0 and
                // false.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    this.host.drawRepeatSection(0, composer);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                int i = RepeatFragment.DEFAULT_INDEX;
                this.host.drawRepeatSection(n0.c_2.F(1), composer);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument is not stored; this constructor always fixes kind at 1.
     */
    public ComposeBlock(RepeatFragment repeatFragment, int i) {
        this.kind = 1;
        this.host = repeatFragment;
    }
}
