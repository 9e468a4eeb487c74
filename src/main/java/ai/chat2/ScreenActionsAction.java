package ai.chat2;

import Ib.G_2;

import androidx.lifecycle.X_2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.discover.AddEditListViewModel;
import app.discover.AddEditListContentData;

/**
 * Kind 0 calls e0 on the screen. Kind 1 calls e0 and then starts FragmentViewModelSource with mode
 * 1. Other kinds submit only when at least one habit is selected.
 */
public final class ScreenActionsAction implements Function0 {
    public final int kind;
    public final CreateTaskEntranceFragment screen;

    public ScreenActionsAction(CreateTaskEntranceFragment createTaskEntranceFragment, int i) {
        this.kind = i;
        this.screen = createTaskEntranceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CreateTaskEntranceFragment createTaskEntranceFragment = this.screen;
                int i = CreateTaskEntranceFragment.INITIAL_INDEX;
                createTaskEntranceFragment.e0();
                return Unit.INSTANCE;
            case 1:
                CreateTaskEntranceFragment createTaskEntranceFragment2 = this.screen;
                int i2 = CreateTaskEntranceFragment.INITIAL_INDEX;
                createTaskEntranceFragment2.e0();
                ChatViewModel taskViewModel = (ChatViewModel) createTaskEntranceFragment2.taskViewModel.getValue();
                taskViewModel.getClass();
                G_2.B(X_2.l(taskViewModel), null, null, new FragmentViewModelSource(taskViewModel, null, 1), 3);
                return Unit.INSTANCE;
            default:
                CreateTaskEntranceFragment createTaskEntranceFragment3 = this.screen;
                int i3 = CreateTaskEntranceFragment.INITIAL_INDEX;
                Iterable iterable = (Iterable) ((AddEditListViewModel) createTaskEntranceFragment3.aiViewModel.getValue()).habitsFlowRef.getValue();
                // An empty habit list returns without calling startRequest or e0.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    // The loop stops at the first selected item. e0 runs only if startRequest
                    // returns true.
                    if (((AddEditListContentData) it2.next()).isSelected) {
                        if (((ChatViewModel) createTaskEntranceFragment3.taskViewModel.getValue()).startRequest()) {
                            createTaskEntranceFragment3.e0();
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Reached when no item is selected, in which case nothing is called.
                return Unit.INSTANCE;
        }
    }
}
