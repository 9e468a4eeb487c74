/*
 * Turns a TimerFragment call into a no-argument Kotlin function returning Unit; both kind branches
 * end in the same fragment.e0 call.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionLambda implements Function0 {
    public final int kind;
    public final TimerFragment fragment;

    public UnitActionLambda(TimerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            fragment.e0();
        } else {
            fragment.e0();
        }
        return Unit.INSTANCE;
    }
}
