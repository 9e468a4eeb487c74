/*
 * Reacts to an Integer value by asking RoutineViewModel to refresh a day, chosen by kind.
 */
package app.gallery;

import androidx.lifecycle.Observer;
import policy.RoutinePolicy;

/**
 * kind 0 refreshes the currently selected day; any other kind handles a pending
 * day value and clears it afterwards.
 */
public final class IntObserver implements Observer {
    public final int kind;

    public IntObserver(RoutineViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }


    public final RoutineViewModel viewModel;


    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        RoutineViewModel viewModel = this.viewModel;
        // A value that is not an Integer throws ClassCastException here.
        Number number = (Integer) value;
        switch (kind) {
            case 0:
                // kind 0 throws on a null value but ignores the number itself, refreshing the day
                // held in selectedDayState.a instead.
                number.getClass();
                viewModel.refreshDay(((Number) viewModel.selectedDayState.a.getValue()).intValue(), true);
                return;
            default:
                RoutinePolicy policy = RoutineViewModel.defaultPolicy;
                // Null values are ignored; a non-null day is refreshed first and only then is the
                // shared pendingDayOffset cleared.
                if (number != null) {
                    viewModel.refreshDay(number.intValue(), true);
                    RoutineViewModel.pendingDayOffset.i(null);
                }
                return;
        }
    }
}
