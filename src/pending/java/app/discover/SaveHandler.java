/*
 * Save flow for DiscoverHabitEditFragment2 in two steps sharing one owner, view and loading state.
 * Mode 0 checks that the edit type creates a routine and that a display date is set, then hands a
 * mode-1 SaveHandler to tryAddRoutine as its continuation, or shows a toast when the check fails.
 * Mode 1 sets loading to true and schedules a DispatchingLambda through the view model's
 * runDelayed.
 */
package app.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.ComposeView;

import app.core2.MutableState2;

import app.fragment.DeviceInfoProvider;

import subscribe.SubscribeStateViewModel;

import app.routine.edit.EditAction;
import app.routine.edit.RoutineEditViewModel;

import app.util.Helpers;

import app.routine.detail.DispatchingLambda;

public final class SaveHandler implements Function0 {

    public final int selector;
    public final DiscoverHabitEditFragment2 owner;
    public final ComposeView view;
    public final MutableState2 loading;

    public SaveHandler(DiscoverHabitEditFragment2 habitEditFragment2, ComposeView composeView, MutableState2 mutableState2) {
        selector = 0;
        owner = habitEditFragment2;
        view = composeView;
        loading = mutableState2;
    }
    /**
     * The two constructors differ only by parameter order: (view, state) gives mode 0 and (state,
     * view) gives mode 1.
     */
    public SaveHandler(DiscoverHabitEditFragment2 habitEditFragment2, MutableState2 mutableState2,ComposeView composeView) {
        selector = 1;
        owner = habitEditFragment2;
        loading = mutableState2;
        view = composeView;
    }
    @Override
    public Object invoke() {
        DeviceInfoProvider screenId;
        EditAction editAction;
        switch (selector) {
            case 0:
                RoutineEditViewModel habitViewModel = owner.getHabitViewModel();
                editAction = habitViewModel.editType;
                // Only Add, ImageAdd and Copy qualify, and each also needs a non-null display
                // date; any other edit type or a missing date falls to the toast.
                if ((editAction == EditAction.Add || editAction == EditAction.ImageAdd ||
                        editAction == EditAction.Copy) &&
                        habitViewModel.getDisplayDate() != null) {
                    // The continuation is built with the state-before-view constructor, so it runs
                    // mode 1 when tryAddRoutine invokes it.
                    screenId = owner.requireDeviceInfoProvider();
                    ((SubscribeStateViewModel) owner.editViewModel.getValue()).tryAddRoutine(screenId, new SaveHandler(owner, loading, view));
                } else {
                    Helpers.showToast(2131952651, 1, view.getContext());
                }
                return Unit.INSTANCE;
            default:
                // Loading is raised before the delayed work is queued, so the UI shows loading for
                // the whole delay.
                loading.setValue( Boolean.TRUE);
                habitViewModel = owner.getHabitViewModel();
                habitViewModel.runDelayed(new DispatchingLambda(owner, view, loading, 20));
                return Unit.INSTANCE;
        }
    }
}
