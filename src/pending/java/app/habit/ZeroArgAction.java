/*
 * Function0 that forwards to the captured GoalTimerFragment: kind 0 returns provideViewModel's
 * result, and every other kind returns provideViewModelFactory's result.
 */
package app.habit;

import kotlin.jvm.functions.Function0;

public final class ZeroArgAction implements Function0 {
    public final int kind;
    public final GoalTimerFragment this$0;

    public ZeroArgAction(GoalTimerFragment arg1, int arg2) {
        super();
        this.kind = arg2;
        this.this$0 = arg1;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return this.this$0.provideViewModel();
            }
            default: {
                return this.this$0.provideViewModelFactory();
            }
        }
    }
}
