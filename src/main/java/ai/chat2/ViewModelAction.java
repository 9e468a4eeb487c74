package ai.chat2;

import Ib.G_2;

import androidx.lifecycle.X_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 emits into pendingSaves and kind 1 calls startRequest. Kind 2 starts
 * FragmentViewModelSource with mode 1, and any other kind uses mode 0.
 */
public final class ViewModelAction implements Function0 {
    public final int kind;
    public final ChatViewModel viewModel;

    public ViewModelAction(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.pendingSaves.emit(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The boolean result is ignored here, whereas ScreenActionsAction acts on it.
                this.viewModel.startRequest();
                return Unit.INSTANCE;
            case 2:
                ChatViewModel chatViewModel = this.viewModel;
                G_2.B(X_2.l(chatViewModel), null, null, new FragmentViewModelSource(chatViewModel, null, 1), 3);
                return Unit.INSTANCE;
            default:
                ChatViewModel chatViewModel2 = this.viewModel;
                G_2.B(X_2.l(chatViewModel2), null, null, new FragmentViewModelSource(chatViewModel2, null, 0), 3);
                return Unit.INSTANCE;
        }
    }
}
