/*
 * Compose content function taking two arguments. The first is cast to the n0.s_2 composer, and the
 * second must be an Integer. Kind 0 then shows the countdown card through HabitCards, and any
 * other kind shows the animated visibility content through PomodoroComposables.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final int count;
    public final Object target;

    /**
     * target must be a Function0 for kind 0 and an A0.r_2 for any other kind, otherwise the cast
     * in invoke throws ClassCastException.
     */
    public ConditionalLambda(boolean flag, int count, Object target, int mask, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.count = count;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                Function0 action = (Function0) target;
                n0.s_2 composer = (n0.s_2) arg1;
                ((Integer) arg2).intValue();
                HabitCards.showCountdownCard(count, n0.c_2.F(1), action, composer, flag);
                return Unit.INSTANCE;
            }
            default: {
                A0.r_2 modifier = (A0.r_2) target;
                n0.s_2 composer = (n0.s_2) arg1;
                ((Integer) arg2).intValue();
                PomodoroComposables.showAnimatedVisibility(flag, count, modifier, composer, n0.c_2.F(1));
                return Unit.INSTANCE;
            }
        }
    }
}
