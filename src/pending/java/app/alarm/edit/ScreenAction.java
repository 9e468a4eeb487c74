/*
 * Callbacks for an EditGoalUnitDialog chosen by mode. Mode 0 builds a ViewModelFactory from the
 * initUnit of the EditGoalUnitArgs that the screen's stateHolder delegate returns. Modes 1 and
 * above both call onBackPressed and return Unit.
 */
package app.alarm.edit;

import app.guide.PreferenceKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import subscribe.ViewModelFactory;

public final class ScreenAction implements Function0 {
    public final int mode;
    public final EditGoalUnitDialog screen;

    public ScreenAction(EditGoalUnitDialog screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        EditGoalUnitDialog screen = this.screen;
        switch (mode) {
            case 0:
                // Reads the first delegated property of the screen; the cast throws if the holder
                // yields anything but EditGoalUnitArgs, so the args must be available when the
                // factory is requested.
                return new ViewModelFactory(
                        ((EditGoalUnitArgs)screen.stateHolder.getValue(
                                screen,
                                EditGoalUnitDialog.delegatedProperties[0]
                        )).initUnit
                );

            case 1:
                PreferenceKeys companion = EditGoalUnitDialog.companion;
                screen.onBackPressed();
                return Unit.INSTANCE;

            default:
                PreferenceKeys companion2 = EditGoalUnitDialog.companion;
                screen.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
