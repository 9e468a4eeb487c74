/*
 * Invoked as a Function0, it reads the fragment's task and AI view models at call time rather than
 * capturing them, so each call sees the current habits list and request state.
 */
package ai.chat2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.discover.AddEditListViewModel;
import app.discover.AddEditListContentData;

/**
 * Kind 0 dismisses the screen. Kind 1 dismisses it and then starts ViewModelLoadCoroutine with mode
 * 1. Other kinds submit only when at least one habit is selected.
 */
public final class ScreenActionsAction implements Function0<Unit> {
    public final int kind;
    /**
     * Holds the fragment by strong reference for the lifetime of this action, and all three
     * branches read through it.
     */
    public final CreateTaskEntranceFragment screen;

    public ScreenActionsAction(CreateTaskEntranceFragment createTaskEntranceFragment, int i) {
        this.kind = i;
        this.screen = createTaskEntranceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                CreateTaskEntranceFragment createTaskEntranceFragment = this.screen;
                createTaskEntranceFragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                CreateTaskEntranceFragment createTaskEntranceFragment2 = this.screen;
                // Dismissing first means the screen closes even if the launch below throws.
                createTaskEntranceFragment2.dismiss();
                ChatViewModel taskViewModel = createTaskEntranceFragment2.getTaskViewModel();
                // Throws NullPointerException here if the fragment returned no view model, before
                // anything is launched.
                taskViewModel.getClass();
                // Runs on the view model's scope, which is cancelled when that view model is
                // cleared, not by the dismiss above.
                BuildersKt.launch(ViewModelKt.getViewModelScope(taskViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ViewModelLoadCoroutine(taskViewModel, null, 1));
                return Unit.INSTANCE;
            default:
                CreateTaskEntranceFragment createTaskEntranceFragment3 = this.screen;
                Iterable iterable = (Iterable) createTaskEntranceFragment3.getAiViewModel().getHabitsFlow().getValue();
                // Shortcut for an empty collection; a non-Collection iterable skips this check,
                // and if it is empty the loop below simply ends.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    // Stops at the first selected habit: for [unselected, selected, selected],
                    // startRequest is called once, and a false return leaves the screen open.
                    if (((AddEditListContentData) it2.next()).isSelected) {
                        if (createTaskEntranceFragment3.getTaskViewModel().startRequest()) {
                            createTaskEntranceFragment3.dismiss();
                        }
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
