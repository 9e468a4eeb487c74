/*
 * Binds one ChatViewModel operation to a no-argument callback, chosen by kind when invoked. The
 * two launch kinds run ViewModelLoadCoroutine on the view model's own scope, add nothing to that
 * scope's context and use default start scheduling.
 */
package ai.chat2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 emits into pendingSaves and kind 1 calls startRequest. Kind 2 starts ViewModelLoadCoroutine
 * with mode 1 (greeting), and any other kind uses mode 0 (error exchange).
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
                // The boolean result of startRequest is dropped here, so this kind runs no
                // follow-up, unlike the fragment action that dismisses only on true.
                this.viewModel.startRequest();
                return Unit.INSTANCE;
            case 2:
                ChatViewModel chatViewModel = this.viewModel;
                // Each invoke starts a separate coroutine, so two quick calls append two
                // greetings.
                BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ViewModelLoadCoroutine(chatViewModel, null, 1));
                return Unit.INSTANCE;
            default:
                ChatViewModel chatViewModel2 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ViewModelLoadCoroutine(chatViewModel2, null, 0));
                return Unit.INSTANCE;
        }
    }
}
