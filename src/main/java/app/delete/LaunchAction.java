/*
 * Starts a DialogCoroutine in the given scope when invoked, handing it the index, fragment,
 * Compose state and view captured at construction. invoke schedules the coroutine and returns Unit
 * without waiting for it to finish.
 */
package app.delete;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final int index;
    public final DrinkDeleteFragment fragment;
    public final MutableState state;
    public final ComposeView view;

    public LaunchAction(CoroutineScope scope, int index, DrinkDeleteFragment fragment, MutableState state, ComposeView view) {
        this.scope = scope;
        this.index = index;
        this.fragment = fragment;
        this.state = state;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, so the coroutine runs
        // with whatever dispatcher and job the scope carries; CoroutineStart.DEFAULT schedules it
        // straight away.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DialogCoroutine(index, fragment, state, view, null));
        return Unit.INSTANCE;
    }
}
