/*
 * Holds the arguments of one of two row composables and replays them when invoked with a composer.
 * The modifier constructor sets kind 0 and draws an item row with a click callback, while the
 * timer-settings constructor sets kind 1 and calls the fragment's SwitchRow with a label and a
 * one-argument callback. The shared fields target, extra and callback change type with kind, so
 * the casts in invoke match only when the kind comes from the constructor that filled them.
 */
package app.actions;

import app.core2.ComposeSession;
import app.core2.Recomposition;
import pomodoro.ui.TimerSettingsFragment;
import app.ui.modifiers.Modifier2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public final int kind;
    public final Object target;
    public final int number;
    public final boolean flag;
    public final Object extra;
    public final Function callback;
    /**
     * Passed on as changedFlags(changed | 1), so bit 0 is always set: changed 4 gives
     * changedFlags(5), and changed 5 stays 5.
     */
    public final int changed;

    public ParamsInvoker(Modifier2 modifier, int number, boolean flag, Function0 onClick, Function0 callback, int changed) {
        this.kind = 0;
        this.target = modifier;
        this.number = number;
        this.flag = flag;
        this.extra = onClick;
        this.callback = callback;
        this.changed = changed;
    }

    public ParamsInvoker(TimerSettingsFragment timerSettingsFragment, int number, String label, boolean flag, Function1 callback, int changed) {
        this.kind = 1;
        this.target = timerSettingsFragment;
        this.number = number;
        this.extra = label;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) this.target;
                Function0 onClick = (Function0) this.extra;
                Function0 function = (Function0) this.callback;
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                int changedFlags = Recomposition.changedFlags(this.changed | 1);
                HabitComposables.ItemRow(modifier, this.number, this.flag, onClick, function, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, so a non-zero kind needs a TimerSettingsFragment
            // target, a String label and a Function1 callback.
            default: {
                TimerSettingsFragment timerSettingsFragment = (TimerSettingsFragment) this.target;
                String label = (String) this.extra;
                Function1 function = (Function1) this.callback;
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
                int changedFlags = Recomposition.changedFlags(this.changed | 1);
                timerSettingsFragment.SwitchRow(this.number, label, this.flag, function, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
