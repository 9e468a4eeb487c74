/*
 * Composable lambda that calls DescriptionText or DescriptionField again with a captured modifier
 * and routine edit view model, passing flag 1 through updateChangedFlags. The constructor's
 * argument order fixes the kind, because both constructors take the same two objects, and nothing
 * else selects the branch.
 */
package app.animation;

import app.core2.Composer;
import app.core2.Updater;
import app.routine.edit.RoutineEditViewModel;
import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoutineDialogHandler implements Function2 {
    public final int kind;
    public final Modifier2 state;
    public final RoutineEditViewModel repository;
    /**
     * View model first gives kind 0, which calls DescriptionText.
     */
    public RoutineDialogHandler(RoutineEditViewModel routineEditViewModel, Modifier2 modifier, int variant) {
        this.kind = 0;
        this.repository = routineEditViewModel;
        this.state = modifier;
    }

    /**
     * Modifier first gives kind 1, which calls DescriptionField; swapping the arguments swaps
     * which composable is shown.
     */
    public RoutineDialogHandler(Modifier2 modifier, RoutineEditViewModel routineEditViewModel, int variant) {
        this.kind = 1;
        this.state = modifier;
        this.repository = routineEditViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch(kind) {
            case 0: {
                int changed = Updater.updateChangedFlags(1);
                RoutineEditViewModel routineEditViewModel = this.repository;
                Modifier2 modifier2 = this.state;
                ScreenComposablesKt.DescriptionText(changed, modifier2, routineEditViewModel, composer);
                return Unit.INSTANCE;
            }
            default: {
                int changed = Updater.updateChangedFlags(1);
                Modifier2 modifier2 = this.state;
                RoutineEditViewModel viewModel = this.repository;
                ScreenComposablesKt.DescriptionField(changed, modifier2, viewModel, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
