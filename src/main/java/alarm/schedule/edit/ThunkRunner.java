/*
 * Wraps a Function0 behind a numeric id. Whatever the id, invoke runs the wrapped action once and
 * returns Unit.INSTANCE, dropping the action's own result.
 */
package alarm.schedule.edit;

import app.actions.OnboardingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkRunner implements Function0 {
    /**
     * Selects a case in invoke but never changes the outcome: ids 0 through 27 and any other value
     * all end in the same single call to action.
     */
    public final int id;
    /**
     * Called once per invoke. Its return value is dropped, and any exception it throws leaves
     * invoke unchanged, since nothing here catches it.
     */
    public final Function0 action;

    public ThunkRunner(int i, Function0 function0) {
        this.id = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The action runs on the caller's thread before Unit.INSTANCE is returned, so its
                // side effects are done by the time invoke returns.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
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
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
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
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                // Case 28 and the default case first read OnboardingFragment.INITIAL_STATE into a
                // local; the action call and the return that follow match every other case.
                int initialState = OnboardingFragment.INITIAL_STATE;
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                int initialState2 = OnboardingFragment.INITIAL_STATE;
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
