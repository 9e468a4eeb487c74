/*
 * Wraps a no-argument action and runs it on invoke, with the kind deciding only the result: kinds
 * 0 through 28 invoke the action and return Unit, while any other kind does not invoke it and
 * instead returns a new SyncTask that holds it. A few kinds first read a static field of another
 * class; reading a static field can start that class's initialization before the action runs,
 * unless the field is a compile-time constant.
 */
package app.actions;

import app.onboarding.GoalPickerFragment;
import app.reflect.CallableBase;
import app.streak.StreakDetailFragment;
import app.streak.StreakProDialog;
import schedule.sync.SyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
    /**
     * Only separates the 29 invoking kinds from all others; apart from the static reads, cases 0
     * to 28 behave the same.
     */
    public final int kind;
    /**
     * Run at most once per invoke, and not at all for kinds outside 0 to 28; any exception it
     * throws propagates to the caller.
     */
    public final Function0 action;

    public ActionThunk(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 reads from RoutineItemFragment, kind 4 from ScreenshotFragment, kinds 14
                // and 15 from StreakDetailFragment, 17 from StreakProDialog, and 24 and 25 from
                // GoalPickerFragment.
                int stability = RoutineItemFragment.STABILITY;
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4: {
                int stability = ScreenshotFragment.STABILITY;
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14: {
                int initialValue = StreakDetailFragment.INITIAL_VALUE;
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                int initialValue = StreakDetailFragment.INITIAL_VALUE;
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17: {
                CallableBase[] propertyDelegates = StreakProDialog.propertyDelegates;
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24: {
                int defaultIndex = GoalPickerFragment.DEFAULT_INDEX;
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                int defaultIndex = GoalPickerFragment.DEFAULT_INDEX;
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // For example kind 29 or -1 returns a SyncTask built with 0, 0.0f and the action
                // instead of Unit, so callers must not assume a Unit result; this call itself does
                // not run the action.
                return new SyncTask(0, 0.0f, this.action);
        }
    }
}
