/*
 * Function0 that forwards a captured boolean result, a HabitItemViewModel and two Z_2 delegates to
 * GoalTimerFragment.handleQuitResult. Kinds 0 and 1 always forward. Any other kind forwards only
 * when result is true; otherwise it starts a HabitItemCoroutine through G_2.B.
 */
package app.habit;

import Ib.G_2;

import androidx.lifecycle.X_2;

import app.habit.detail.HabitItemCoroutine;
import app.habit.detail.HabitItemViewModel;
import app.util5.FlagSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core2.Z_2;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final boolean result;
    public final HabitItemViewModel $viewModel;
    public final Z_2 $quitHabitDialog$delegate;
    public final Z_2 $quitErrorDialog$delegate;

    public ViewModelAction(boolean arg1, HabitItemViewModel arg2, Z_2 arg3, Z_2 arg4, int arg5) {
        super();
        this.kind = arg5;
        this.result = arg1;
        this.$viewModel = arg2;
        this.$quitHabitDialog$delegate = arg3;
        this.$quitErrorDialog$delegate = arg4;
    }

    @Override
    public final Object invoke() {
        boolean v1 = this.result;
        HabitItemViewModel v2 = this.$viewModel;
        Z_2 v3 = this.$quitHabitDialog$delegate;
        Z_2 v4 = this.$quitErrorDialog$delegate;
        switch(this.kind) {
            case 0: {
                GoalTimerFragment.handleQuitResult(v1, v2, v3, v4);
                return Unit.INSTANCE;
            }
            case 1: {
                GoalTimerFragment.handleQuitResult(v1, v2, v3, v4);
                return Unit.INSTANCE;
            }
            default: {
                // Example for the default kind: result true forwards exactly as kinds 0 and 1 do,
                // while result false skips handleQuitResult entirely.
                if(v1) {
                    GoalTimerFragment.handleQuitResult(v1, v2, v3, v4);
                }
                else {
                    FlagSupplier v0 = GoalTimerFragment.Companion;
                    // The view model is used twice here: X_2.l derives a value from it, and the
                    // new HabitItemCoroutine captures it.
                    G_2.B(X_2.l(v2), null, null, new HabitItemCoroutine(v2, null, 1), 3);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
