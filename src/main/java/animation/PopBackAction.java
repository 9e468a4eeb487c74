/*
 * Closes the home add host as a no-argument callback. Kind 0 first calls the drink data manager's
 * setAddInHome with the "pop_up" key and true, then dismisses the host. Every other kind only
 * dismisses the host.
 */
package animation;

import app.progress2.DrinkDataManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopBackAction implements Function0 {
    public final int kind;
    public final DrinkHomeAddFragment host;


    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                int initialFlag = DrinkHomeAddFragment.INITIAL_FLAG;
                // This call comes before dismiss, so the flag is stored before the host is closed.
                DrinkDataManager.INSTANCE.setAddInHome("pop_up", true);
                host.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                int initialFlag = DrinkHomeAddFragment.INITIAL_FLAG;
                host.dismiss();
                return Unit.INSTANCE;
            }
        }
    }

    public PopBackAction(DrinkHomeAddFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
