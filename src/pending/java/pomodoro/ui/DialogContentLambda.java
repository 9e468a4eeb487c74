/*
 * Compose content function for the finished-result view: it casts the first argument to the n0.s_2
 * composer and requires the second to be an Integer. It then passes the captured modifier, two
 * flags and two ints to PomodoroComposables.showFinishedResult.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final A0.r_2 modifier;
    public final boolean flag1;
    public final boolean flag2;
    public final int value1;
    public final int value2;

    public DialogContentLambda(A0.r_2 modifier, boolean flag1,
                               boolean flag2, int value1,
                               int value2, int mask) {
        this.modifier = modifier;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        n0.s_2 composer = (n0.s_2) first;
        ((Integer) second).intValue();
        PomodoroComposables.showFinishedResult(modifier, flag1,
                flag2, value1, value2, composer, n0.c_2.F(1));
        return Unit.INSTANCE;
    }
}
