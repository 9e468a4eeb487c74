/*
 * A no-argument callback that reports a habit as finished through
 * RoutineViewModel.onHabitFinished, with a flag chosen by kind.
 */
package app.gallery;

import habit.model.HabitItemData;
import kotlin.Unit;
import policy.RoutinePolicy;

/**
 * kind 0 finishes the habit, flagged when a pending state is present; any other
 * kind finishes it unflagged.
 */
public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ToggleAction(RoutineViewModel viewModel, HabitItemData request, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.request = request;
    }


    public final RoutineViewModel viewModel;
    public final HabitItemData request;


    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean defaultValue = false;
        HabitItemData request = this.request;
        RoutineViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // kind 0 passes true exactly when pendingState holds a non-null value at call
                // time, not at construction.
                viewModel.onHabitFinished(request, viewModel.pendingState.getValue() != null ? true : defaultValue);
                return Unit.INSTANCE;
            default:
                // Any other kind always passes false, whatever pendingState holds.
                RoutinePolicy policy = RoutineViewModel.defaultPolicy;
                viewModel.onHabitFinished(request, false);
                return Unit.INSTANCE;
        }
    }
}
