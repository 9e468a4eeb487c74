/*
 * Adapts two composables to the Function2 shape of (composer, Integer). Id 0 calls
 * FilterScreenKt.AsyncImageCard with the long, action, flag and two strings. Id 1 calls
 * EditScreens.RadioOption with a modifier, a DateLabel, the flag, the long and the action.
 */
package alarm.schedule.edit;

import app.habit.task.DateLabel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedLambda implements Function2 {
    public final int id;
    public final long longValue;
    public final Function0 action;
    public final boolean flag;
    /**
     * first and second hold two Strings for id 0 and a modifier and a DateLabel for id 1. The
     * constructor fixes the id, so the casts in invoke match what was stored.
     */
    public final Object first;
    public final Object second;

    public TimedLambda(long j, Function0 function0, boolean z, String str, String str2, int i) {
        this.id = 0;
        this.longValue = j;
        this.action = function0;
        this.flag = z;
        this.first = str;
        this.second = str2;
    }

    public TimedLambda(A0.r_2 modifier, DateLabel dateLabel, boolean z, long j, Function0 function0, int i) {
        this.id = 1;
        this.first = modifier;
        this.second = dateLabel;
        this.flag = z;
        this.longValue = j;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                n0.s_2 composer = (n0.s_2) obj;
                ((Integer) obj2).intValue();
                // The received Integer is unboxed but its value is not used; both branches pass
                // n0.c_2.F(1).
                int changedFlags = n0.c_2.F(1);
                FilterScreenKt.AsyncImageCard(this.longValue, this.action, this.flag, str, str2, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                A0.r_2 modifier = (A0.r_2) this.first;
                DateLabel dateLabel = (DateLabel) this.second;
                n0.s_2 composer2 = (n0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = n0.c_2.F(1);
                EditScreens.RadioOption(modifier, dateLabel, this.flag, this.longValue, this.action, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
