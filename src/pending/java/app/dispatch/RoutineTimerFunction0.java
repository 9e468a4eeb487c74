/*
 * No-argument function that calls RoutineTimer.trigger on the captured timer and returns Unit.
 */
package app.dispatch;

import app.timer.RoutineTimer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoutineTimerFunction0 implements Function0 {
    public final int kind;
    public final RoutineTimer timer;

    public RoutineTimerFunction0(RoutineTimer timer, int variant) {
        this.kind = variant;
        this.timer = timer;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        RoutineTimer timer0 = this.timer;
        // Both branches make the same call, so the kind given to the constructor does not change
        // the behaviour.
        switch(k) {
            case 0: {
                RoutineTimer.trigger(timer0);
                return Unit.INSTANCE;
            }
            default: {
                RoutineTimer.trigger(timer0);
                return Unit.INSTANCE;
            }
        }
    }
}
