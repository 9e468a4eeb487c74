package app.delete;

import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import app.core2.MutableState2;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that starts DialogCoroutine in the captured scope and returns at once, without
 * waiting for the coroutine.
 */
public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final int index;
    public final DrinkDeleteFragment fragment;
    public final MutableState2 state;
    public final ComposeView view;

    public LaunchAction(CoroutineScope scope, int index, DrinkDeleteFragment fragment, MutableState2 state, ComposeView view) {
        this.scope = scope;
        this.index = index;
        this.fragment = fragment;
        this.state = state;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int zero = DrinkDeleteFragment.ZERO;
        // A new DialogCoroutine is built on every invoke, so repeated clicks launch separate
        // coroutines.
        CoroutineBuilders.launch(scope, null, null, new DialogCoroutine(index, fragment, state, view, null), 3);
        return Unit.INSTANCE;
    }
}
