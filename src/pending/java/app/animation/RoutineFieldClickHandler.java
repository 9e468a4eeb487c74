package app.animation;

import analytics.AnalyticsHelper;
import app.routine.RoutineViewModel;
import app.routine.edit.RoutineEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for three routine fields. Kind 0 handles the date, 1 the time, and any other value
 * the tag.
 */
public final class RoutineFieldClickHandler implements Function0 {
    public final int kind;
    public final RoutineViewModel viewModel;
    public final RoutineEditViewModel host;
    public RoutineFieldClickHandler(RoutineViewModel routineViewModel, RoutineEditViewModel routineEditViewModel, int kind) {
        this.kind = kind;
        this.viewModel = routineViewModel;
        this.host = routineEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Each branch logs, then calls RoutineViewModel.initialize, and only then sets its
        // navigation value. The view model is therefore initialised before navigation observers
        // see the change.
        switch(this.kind) {
            case 0:
                AnalyticsHelper.logEvent("routine_date_clicked");
                RoutineViewModel.initialize(this.viewModel);
                this.host.navigation.setValue(2131361947);
                return Unit.INSTANCE;
            case 1:
                AnalyticsHelper.logEvent("routine_time_clicked");
                RoutineViewModel.initialize(this.viewModel);
                this.host.navigation.setValue(2131361950);
                return Unit.INSTANCE;
            default:
                AnalyticsHelper.logEvent("routine_tag_clicked");
                RoutineViewModel.initialize(this.viewModel);
                this.host.navigation.setValue(2131361949);
                return Unit.INSTANCE;
        }
    }
}
