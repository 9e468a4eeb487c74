/*
 * Compose content function for an animated counter. It casts the first argument to the n0.s_2
 * composer and requires the second to be an Integer. It then forwards the captured modifier, flag,
 * start, end and step values, counter state, duration and repeat count to
 * PomodoroComposables.showAnimatedCounter.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerLayoutLambda implements Function2 {
    public final A0.r_2 modifier;
    public final boolean flag;
    public final int startValue;
    public final int endValue;
    public final int stepValue;
    public final app.core2.Z_2 counter;
    public final long durationMillis;
    public final int repeatCount;
    /**
     * Combined with 1 by bitwise OR before being passed through n0.c_2.F, so bit 0 is set even
     * when flags is 0; for example, 4 becomes 5.
     */
    public final int flags;

    public PickerLayoutLambda(A0.r_2 modifier, boolean flag,
                              int startValue, int endValue,
                              int stepValue,
                              app.core2.Z_2 counter,
                              long durationMillis,
                              int repeatCount, int flags) {
        this.modifier = modifier;
        this.flag = flag;
        this.startValue = startValue;
        this.endValue = endValue;
        this.stepValue = stepValue;
        this.counter = counter;
        this.durationMillis = durationMillis;
        this.repeatCount = repeatCount;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        n0.s_2 composer = (n0.s_2) first;
        ((Integer) second).intValue();
        PomodoroComposables.showAnimatedCounter(modifier, flag,
                startValue, endValue, stepValue, counter, durationMillis,
                repeatCount, composer, n0.c_2.F(flags | 1));
        return Unit.INSTANCE;
    }
}
