/*
 * Produces values for the routine edit view model on demand, selected by kind. Kind 0 only sets
 * the navigation value. Kind 1 combines the schedule, start date and end date flows through a
 * Block and exposes the result as a state flow in the view model's scope, seeded with the
 * formatted schedule. Kind 2 does the same for schedule and end date through a Tracker, seeded
 * with ScheduleFormatter's label. Any other kind combines eleven field flows into a Boolean state
 * flow that starts as true.
 */
package app.animation;

import androidx.lifecycle.ViewModelKt;

import app.continuations.ArrayCombineFlow;
import app.continuations.CombinedState;
import app.continuations.FlowFactory;
import app.continuations.FlowSource;
import app.continuations.MutableStateFlow;
import app.continuations.SharingModes;
import app.continuations.SharingPolicy;
import app.continuations.Tracker;
import app.format.ScheduleFormatter;
import app.routine.edit.Block;
import app.routine.edit.Holder;
import app.routine.edit.RoutineEditViewModel;
import app.routine.model.RoutineSchedule;

import com.bumptech.glide.FlowStates;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DateRangeLabelProvider implements Function0 {
    public final int kind;
    public final RoutineEditViewModel repository;
    public DateRangeLabelProvider(RoutineEditViewModel routineEditViewModel, int kind) {
        this.kind = kind;
        this.repository = routineEditViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // One sharing policy serves every stateIn and toStateFlow call below.
        SharingPolicy sharing = SharingModes.DEFAULT;
        RoutineEditViewModel viewModel = this.repository;
        switch(kind) {
            case 0:
                viewModel.navigation.setValue(2131361944);
                return Unit.INSTANCE;
            case 1: {
                MutableStateFlow schedule = viewModel.scheduleState;
                MutableStateFlow startDate = viewModel.startDate;
                MutableStateFlow endDate = viewModel.endDate;
                Block block = new Block(viewModel, null);
                FlowSource[] flows = {schedule, startDate, endDate};
                CombinedState combinedState = new CombinedState(flows, block);
                // The current values are read synchronously so that a label exists before the
                // combined flow emits anything.
                RoutineSchedule scheduleValue = (RoutineSchedule) schedule.getValue();
                LocalDate startValue = (LocalDate) startDate.getValue();
                String label = viewModel.formatSchedule(scheduleValue);
                // The label computed from the current schedule becomes the initial value, so
                // collectors get a label at once rather than waiting for the first combination.
                return FlowFactory.stateIn(combinedState, ViewModelKt.getViewModelScope(viewModel), sharing, label);
            }
            case 2: {
                MutableStateFlow schedule = viewModel.scheduleState;
                MutableStateFlow endDate = viewModel.endDate;
                Holder holder = new Holder(3, 0, null);
                Tracker tracker = new Tracker(schedule, endDate, holder);
                RoutineSchedule scheduleValue = (RoutineSchedule) schedule.getValue();
                LocalDate endValue = (LocalDate) endDate.getValue();
                String label = ScheduleFormatter.format(scheduleValue, endValue, false);
                return FlowFactory.stateIn(tracker, ViewModelKt.getViewModelScope(viewModel), sharing, label);
            }
            default: {
                FlowSource[] flows = {viewModel.nameState, viewModel.iconState, viewModel.colorState, viewModel.tagState, viewModel.timeState, viewModel.reminderState, viewModel.scheduleState, viewModel.startDate, viewModel.endDate, viewModel.noteState, viewModel.goalState};
                // The state flow holds Boolean.TRUE until the combined flow produces its first
                // value; the eleven sources are handed to ArrayCombineFlow together with the view
                // model and variant 6.
                return FlowStates.toStateFlow(new ArrayCombineFlow(6, flows, viewModel), Boolean.TRUE, ViewModelKt.getViewModelScope(viewModel));
            }
        }
    }
}
