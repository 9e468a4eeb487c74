/*
 * A no-argument function whose result depends on mode. Mode 0 refreshes the view model and wraps
 * its state flow in a StateFlowWrapper. Any other mode returns a CallbackObserver built on the
 * same view model with argument 2.
 */
package app.coroutine3;

import animation.CallbackObserver;
import kotlinx.coroutines.flow.StateFlow;
import app.continuations.StateFlowWrapper;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int mode;
    public final ProfileViewModel viewModel;

    public ProviderFactory(ProfileViewModel drinkCountViewModel, int mode) {
        this.mode = mode;
        this.viewModel = drinkCountViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ProfileViewModel drinkCountViewModel = this.viewModel;
                // refresh is called before getStateFlow, so each mode 0 invocation triggers a
                // refresh before the wrapper is created.
                drinkCountViewModel.refresh();
                StateFlow value = (StateFlow) drinkCountViewModel.getStateFlow();
                return new StateFlowWrapper(value);
            }
            default:
                return new CallbackObserver(this.viewModel, 2);
        }
    }
}
