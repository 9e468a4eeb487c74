/*
 * Turns a checked boolean into a single-choice selection: the shared MutableState2 holds the id of
 * the checked item, or null.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core2.MutableState2;

public final class FlagToggleFunction1
implements Function1 {
    public final int App;
    public final MutableState2 height;

    public FlagToggleFunction1(int n, MutableState2 mutableState2) {
        this.App = n;
        this.height = mutableState2;
    }

    public final Object invoke(Object object) {
        boolean checked = ((Boolean) object).booleanValue();
        int an = this.App;
        MutableState2 mutableState2 = this.height;
        if (checked) {
            mutableState2.setValue(an);
        } else {
            Integer n2 = (Integer) mutableState2.getValue();
            if (n2 != null && an == n2.intValue()) {
                mutableState2.setValue(null);
            }
        }
        return Unit.INSTANCE;
    }
}
