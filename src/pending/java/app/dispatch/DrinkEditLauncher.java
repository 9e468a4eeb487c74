/*
 * No-argument function that starts a ToggleSuspendLambda in the captured CoroutineScope, passing
 * the view model and callback along to it.
 */
package app.dispatch;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrinkEditLauncher implements Function0 {
    public final Function1 callback;
    public final CoroutineScope scope;
    public final DrinkSettingsViewModel viewModel;
    public final int kind;

    public DrinkEditLauncher(CoroutineScope coroutineScope, DrinkSettingsViewModel viewModel, Function1 function1, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.viewModel = viewModel;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The lambda is built with a null continuation and kind 0; the default branch
                // passes 1, so any kind other than 0, such as 5, runs as kind 1. Unit is returned
                // after the launch call.
                CoroutineBuilders.launch(this.scope, null, null, new ToggleSuspendLambda(this.viewModel, this.callback, null, 0), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(this.scope, null, null, new ToggleSuspendLambda(this.viewModel, this.callback, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
