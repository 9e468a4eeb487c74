/*
 * Runs one of three fragment operations by kind: 0 passes the view model's current ui-state value
 * to FlowFactory.create and returns its result, 1 reloads the fragment, and any other kind clears
 * resultState to null.
 */
package app.actions;

import app.continuations.FlowFactory;
import app.gallery.RoutineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateObserverCall implements Function0 {
    public final int kind;
    public final RoutineSharingFragment fragment;

    public StateObserverCall(RoutineSharingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        RoutineSharingFragment routineSharingFragment = this.fragment;
        switch (kind) {
            case 0: {
                int stability = RoutineSharingFragment.STABILITY;
                // The view model and the state value are read at each invoke, not at construction,
                // so each call sees the value current at that moment.
                return FlowFactory.create(((RoutineViewModel) routineSharingFragment.viewModel.getValue()).uiState.flow.getValue());
            }
            case 1: {
                int stability = RoutineSharingFragment.STABILITY;
                routineSharingFragment.reload();
                return Unit.INSTANCE;
            }
            default:
                routineSharingFragment.resultState.set(null);
                return Unit.INSTANCE;
        }
    }
}
