/*
 * Function2 that repeats a call to PomodoroComposablesKt.timeDisplay with the captured owner,
 * index, scale, count and offset, taking the composer from invoke's first argument.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    public final TimerMode owner;
    public final int index;
    public final float scale;
    public final int count;
    public final float offset;

    public ComposeAction(TimerMode owner, int index, float scale, int count, float offset, int changed) {
        this.owner = owner;
        this.index = index;
        this.scale = scale;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to the composer; the second argument is not read.
        n0.s_2 $composer = (n0.s_2)obj;
        // The value given to n0.c_2.F is the constant 196615, the same on every invoke.
        int $changed = n0.c_2.F(196615);
        PomodoroComposablesKt.timeDisplay(this.owner, this.index, this.scale, this.count, this.offset, $composer, $changed);
        return Unit.INSTANCE;
    }
}
