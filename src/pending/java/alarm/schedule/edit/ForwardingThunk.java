/*
 * Forwards each invocation to RoutineViewModel.dispatch with the stored view model and returns
 * Unit.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import viewmodel.RoutineViewModel;

public final class ForwardingThunk
implements Function0 {
    public final RoutineViewModel element;
    public final int id;

    public ForwardingThunk(RoutineViewModel viewModel, int n) {
        this.id = n;
        this.element = viewModel;
    }

    public final Object invoke() {
        // Every branch, default included, makes the same dispatch call, so the id recorded by the
        // constructor does not change the outcome; any value, such as 0 or 7, behaves alike.
        switch (this.id) {
            default: {
                RoutineViewModel.dispatch(this.element);
                break;
            }
            case 0: {
                RoutineViewModel.dispatch(this.element);
                break;
            }
            case 1: {
                RoutineViewModel.dispatch(this.element);
                break;
            }
            case 2: {
                RoutineViewModel.dispatch(this.element);
                break;
            }
            case 3: {
                RoutineViewModel.dispatch(this.element);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
