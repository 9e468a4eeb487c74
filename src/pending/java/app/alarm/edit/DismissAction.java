/*
 * Function0 that calls e0() on its RepeatFragment and returns Unit. Kind 0 and every other kind
 * value run exactly the same call.
 */
package app.alarm.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final RepeatFragment host;
    public final int kind;

    public DismissAction(RepeatFragment repeatFragment, int i) {
        this.kind = i;
        this.host = repeatFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = RepeatFragment.DEFAULT_INDEX;
                this.host.e0();
                break;
            default:
                int i2 = RepeatFragment.DEFAULT_INDEX;
                this.host.e0();
        }
        return Unit.INSTANCE;
    }
}
