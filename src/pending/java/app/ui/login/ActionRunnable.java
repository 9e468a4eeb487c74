/*
 * Zero-argument callback that hands its view model and stored callback to
 * LoginScreensKt.handleBackStack and returns Unit.
 */
package app.ui.login;

import app.login.LoginFlowViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    public final int mode;
    public final LoginFlowViewModel owner;
    public final Function0 callback;

    public ActionRunnable(LoginFlowViewModel loginFlowViewModel, Function0 function0, int i) {
        this.mode = i;
        this.owner = loginFlowViewModel;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical handleBackStack call, so the result does not depend on
        // the mode value.
        switch (this.mode) {
            case 0:
                LoginScreensKt.handleBackStack(this.owner, this.callback);
                return Unit.INSTANCE;
            default:
                LoginScreensKt.handleBackStack(this.owner, this.callback);
                return Unit.INSTANCE;
        }
    }
}
