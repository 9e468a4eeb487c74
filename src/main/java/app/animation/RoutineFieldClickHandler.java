/*
 * Turns a click on one of three routine editor fields into an analytics event, a focus clear and a
 * change to the edit view model's navigation value. The kind chosen at construction picks the
 * branch: 0 logs the date event, 1 logs the time event, and any other value logs the tag event.
 */
package app.animation;

import analytics.AnalyticsHelper;
import androidx.compose.ui.focus.FocusManager;
import app.routine.edit.RoutineEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoutineFieldClickHandler implements Function0 {
    /**
     * Branch selector fixed at construction; there is no range check, so every value other than 0
     * and 1 takes the tag branch.
     */
    public final int kind;
    /**
     * Despite its name, this is the FocusManager that each branch clears with force set to false.
     */
    public final FocusManager viewModel;
    /**
     * View model whose navigation holder receives the fixed value of the chosen branch.
     */
    public final RoutineEditViewModel host;
    public RoutineFieldClickHandler(FocusManager routineViewModel, RoutineEditViewModel routineEditViewModel, int kind) {
        this.kind = kind;
        this.viewModel = routineViewModel;
        this.host = routineEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Each branch logs, then clears the focus, and only then sets its navigation value, so the
        // keyboard is gone before navigation observers see the change.
        switch(this.kind) {
            case 0:
                AnalyticsHelper.logEvent("routine_date_clicked");
                this.viewModel.clearFocus(false);
                this.host.navigation.setValue(2131361947);
                return Unit.INSTANCE;
            case 1:
                AnalyticsHelper.logEvent("routine_time_clicked");
                this.viewModel.clearFocus(false);
                this.host.navigation.setValue(2131361950);
                return Unit.INSTANCE;
            // Negative kinds and any kind above 1 also land here.
            default:
                AnalyticsHelper.logEvent("routine_tag_clicked");
                this.viewModel.clearFocus(false);
                this.host.navigation.setValue(2131361949);
                return Unit.INSTANCE;
        }
    }
}
