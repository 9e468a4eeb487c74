/*
 * Adapts three composables to the Function2 shape of (composer, Integer). Id 0 calls
 * EditScreens.TagChip, id 1 calls com.bumptech.glide.c_2.h, and any other id calls
 * PickerComponentsKt.optionItem. Each gets the stored modifier, content, long, flag and callback
 * cast to what it needs.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.timepicker.PickerComponentsKt;

public final class ParamLambda implements Function2 {
    public final int id;
    public final A0.r_2 modifier;
    public final Object content;
    public final long longValue;
    public final boolean flag;
    public final kb.g_2 callback;
    public final int flags;

    /**
     * Always sets id 0; the last argument becomes flags and i is not stored.
     */
    public ParamLambda(A0.r_2 modifier, boolean z, String str, long j, Function0 function0, int i, int i2) {
        this.id = 0;
        this.modifier = modifier;
        this.flag = z;
        this.content = str;
        this.longValue = j;
        this.callback = function0;
        this.flags = i2;
    }

    /**
     * The roles of the last two arguments are reversed from the other constructor: the last is the
     * id and the sixth becomes flags. Content and callback must match the id: a Q.x_2 and a
     * Function0 for id 1, a String and a Function1 for higher ids.
     */
    public ParamLambda(A0.r_2 modifier, Object obj, long j, boolean z, kb.g_2 callback, int i, int i2) {
        this.id = i2;
        this.modifier = modifier;
        this.content = obj;
        this.longValue = j;
        this.flag = z;
        this.callback = callback;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        A0.r_2 modifier = this.modifier;
        Object obj3 = this.content;
        n0.s_2 composer = (n0.s_2) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                int changedFlags = n0.c_2.F(1);
                EditScreens.TagChip(modifier, this.flag, (String) obj3, this.longValue, (Function0) this.callback, composer, changedFlags, this.flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                // Ids 1 and above merge flags into the value given to n0.c_2.F, so flags 6 gives
                // F(7). Id 0 instead passes F(1) and flags as separate arguments.
                int changedFlags2 = n0.c_2.F(1 | this.flags);
                com.bumptech.glide.c_2.h(modifier, (Q.x_2) obj3, this.longValue, this.flag, (Function0) this.callback, composer, changedFlags2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int changedFlags3 = n0.c_2.F(1 | this.flags);
                PickerComponentsKt.optionItem(modifier, (String) obj3, this.longValue, this.flag, (Function1) this.callback, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
