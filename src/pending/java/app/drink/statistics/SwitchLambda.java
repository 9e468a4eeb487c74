/*
 * Composable function that draws a row from a modifier, a toggle callback and a checked flag. Mode
 * 0 calls HistoryListUi.EmptyHistoryView, and any other mode calls HabitCards.ToggleRow. Both get
 * changed flags from Updater.updateChangedFlags(1). The incoming flags and the constructor's
 * changed argument are not used.
 */
package app.drink.statistics;

import app.core2.Composer;
import app.core2.Updater;

import pomodoro.ui.HabitCards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

public final class SwitchLambda implements Function2 {
    public final int mode;
    public final boolean checked;
    public final Function0 $onToggle;
    public final Modifier2 $modifier;

    public SwitchLambda(int changed, int mode, Modifier2 modifier2, Function0 function0, boolean checked) {
        this.mode = mode;
        this.$modifier = modifier2;
        this.checked = checked;
        this.$onToggle = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        switch (mode) {
            case 0:
                // Both targets take their arguments in the same order: changed flags, modifier,
                // callback, composer, then the checked flag.
                HistoryListUi.EmptyHistoryView(Updater.updateChangedFlags(1), this.$modifier, this.$onToggle, composer, this.checked);
                return Unit.INSTANCE;
            default:
                HabitCards.ToggleRow(Updater.updateChangedFlags(1), this.$modifier, this.$onToggle, composer, this.checked);
                return Unit.INSTANCE;
        }
    }
}
