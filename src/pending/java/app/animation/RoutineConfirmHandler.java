/*
 * Composable lambda that calls one of two screen composables again with a captured modifier,
 * callback and routine edit view model. The constructor used decides the kind: the modifier-first
 * one gives kind 0 and SearchField, the view-model-first one gives kind 1 and ItemsSection.
 * Instead of the incoming changed value, fixed flags (1 or 385) go through updateChangedFlags.
 */
package app.animation;

import app.core2.Composer;
import app.core2.Updater;
import app.routine.edit.RoutineEditViewModel;
import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoutineConfirmHandler implements Function2 {
    public final int kind;
    public final Modifier2 state;
    public final Function0 onConfirm;
    public final RoutineEditViewModel repository;
    /**
     * Argument order alone selects the branch; this order gives kind 0 and the SearchField call.
     */
    public RoutineConfirmHandler(Modifier2 modifier, RoutineEditViewModel routineEditViewModel, Function0 function0, int variant) {
        this.kind = 0;
        this.state = modifier;
        this.repository = routineEditViewModel;
        this.onConfirm = function0;
    }

    /**
     * This order gives kind 1 and the ItemsSection call.
     */
    public RoutineConfirmHandler(RoutineEditViewModel routineEditViewModel, Modifier2 modifier, Function0 function0, int variant) {
        this.kind = 1;
        this.repository = routineEditViewModel;
        this.state = modifier;
        this.onConfirm = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch(kind) {
            case 0: {
                int changed = Updater.updateChangedFlags(1);
                Modifier2 modifier2 = this.state;
                Function0 function0 = this.onConfirm;
                RoutineEditViewModel viewModel = this.repository;
                ScreenComposablesKt.SearchField(changed, modifier2, function0, viewModel, composer);
                return Unit.INSTANCE;
            }
            default: {
                // ItemsSection gets the fixed value 385 where SearchField gets 1, so changing one
                // branch's flags does not affect the other.
                int changed = Updater.updateChangedFlags(385);
                Modifier2 modifier2 = this.state;
                Function0 function0 = this.onConfirm;
                RoutineEditViewModel repository = this.repository;
                ScreenComposablesKt.ItemsSection(changed, modifier2, function0, repository, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
