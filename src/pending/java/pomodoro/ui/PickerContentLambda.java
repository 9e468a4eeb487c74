/*
 * Compose content function that redraws the fragment's progress ring. It casts the first argument
 * to the n0.s_2 composer and requires the second to be an Integer. It then passes the captured
 * elapsed time, size, stroke, finish callback and progress to TimerFragment.drawProgressRing.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda implements Function2 {
    public final TimerFragment fragment;
    public final long elapsed;
    public final float size;
    public final float stroke;
    public final Function0 onFinished;
    public final float progress;
    public final int flags;

    public PickerContentLambda(TimerFragment fragment, long elapsed,
                               float size, float stroke, Function0 onFinished,
                               float progress, int flags) {
        this.fragment = fragment;
        this.elapsed = elapsed;
        this.size = size;
        this.stroke = stroke;
        this.onFinished = onFinished;
        this.progress = progress;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        n0.s_2 composer = (n0.s_2) first;
        ((Integer) second).intValue();
        int defaultState = TimerFragment.DEFAULT_STATE;
        float stroke = this.stroke;
        fragment.drawProgressRing(elapsed, size, stroke, onFinished,
                progress, composer, n0.c_2.F(flags | 1));
        return Unit.INSTANCE;
    }
}
