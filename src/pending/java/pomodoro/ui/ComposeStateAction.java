/*
 * Function2 that repeats a call to PomodoroComposablesKt.pomodoroScreen with the captured scale,
 * TimerStore2 owner, change callback, enabled flag and start and stop callbacks. The composer
 * comes from invoke's first argument.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStateAction implements Function2 {
    public final float scale;
    public final TimerStore2 owner;
    public final Function1 onChange;
    public final boolean enabled;
    public final Function0 onStart;
    public final Function0 onStop;

    public ComposeStateAction(float scale, TimerStore2 owner, Function1 onChange, boolean enabled, Function0 onStart, Function0 onStop, int changed) {
        this.scale = scale;
        this.owner = owner;
        this.onChange = onChange;
        this.enabled = enabled;
        this.onStart = onStart;
        this.onStop = onStop;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n0.s_2 $composer = (n0.s_2)obj;
        // The constant 24577 goes through n0.c_2.F on every call; the second invoke argument is
        // not read.
        int $changed = n0.c_2.F(24577);
        PomodoroComposablesKt.pomodoroScreen(scale, owner, onChange, enabled, onStart, onStop, $composer, $changed);
        return Unit.INSTANCE;
    }
}
