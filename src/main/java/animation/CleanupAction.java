/*
 * Wraps a drink settings store and a follow-up action as a no-argument callback: invoking it
 * reloads the store, then runs the action, then returns Unit. Kind 0 and every other kind take
 * exactly the same steps.
 */
package animation;

import app.dispatch.DrinkSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanupAction implements Function0 {
    public final int kind;
    public final DrinkSettingsViewModel store;
    public final Function0 action;

    public CleanupAction(DrinkSettingsViewModel store, Function0 action, int kind) {
        this.kind = kind;
        this.store = store;
        this.action = action;
    }


    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                // The reload finishes before action runs, so the action runs after the store has
                // been reloaded.
                store.reload();
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                store.reload();
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
