/*
 * Compose content function for the timer page. It casts the first argument to the n0.s_2 composer
 * and requires the second to be an Integer. It then forwards the captured TimerStore, TimerMode,
 * scale, flags and the change, start, next and skip callbacks to
 * PomodoroComposables.showTimerPage.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerOverlayLambda implements Function2 {

    public final TimerStore viewModel;
    public final TimerMode mode;
    public final Function1 onChange;
    public final Function0 onStart;
    public final float scale;
    public final Function0 onNext;
    public final int flags;
    public final Function0 onSkip;

    public PickerOverlayLambda(TimerStore viewModel, TimerMode mode,
                               Function1 onChange, Function0 onStart,
                               float scale, Function0 onNext,
                               int flags, Function0 onSkip, int mask) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.onChange = onChange;
        this.onStart = onStart;
        this.scale = scale;
        this.onNext = onNext;
        this.flags = flags;
        this.onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        n0.s_2 composer = (n0.s_2) first;
        ((Integer) second).intValue();
        // flags reaches showTimerPage as an ordinary argument, while n0.c_2.F receives the fixed
        // value 7 on every call.
        PomodoroComposables.showTimerPage(viewModel, mode, onChange, onStart, scale, onNext,
                flags, onSkip, composer, n0.c_2.F(7));
        return Unit.INSTANCE;
    }
}
