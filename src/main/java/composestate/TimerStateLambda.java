/*
 * One Function0 class that serves many small callbacks over a single MutableState, with kind
 * choosing the behaviour. By kind it returns the held DrawContext, clears a text, sets or toggles
 * a flag, splits a millisecond count into hour, minute and second parts, opens the timer settings
 * dialog, or sets the state to null. Each caller must pass a state whose value type fits its kind,
 * or the casts fail.
 */
package composestate;

import kotlin.KotlinNothingValueException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import drawing.DrawContext;

import app.compat.Bundles;
import androidx.compose.runtime.MutableState;
import app.dialog.BaseDialogFragment;
import util.Errors;
import pomodoro.ui.TimerFragment;
import pomodoro.ui.TimerMode;
import pomodoro.ui.TimerSettingsFragment;

public final class TimerStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public TimerStateLambda(int i, MutableState mutableState2) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState2 = this.state;
        switch (this.kind) {
            case 0:
                // Kind 0 needs the state to already hold a DrawContext. A null value is reported
                // through Errors.illegalState, and the throw after it makes sure the call never
                // returns normally.
                DrawContext drawContext = (DrawContext) mutableState2.getValue();
                if (drawContext != null) {
                    return drawContext;
                }
                Errors.illegalState("Required value was null.");
                throw new KotlinNothingValueException();
            case 1:
                // Kind 1 resets a text state to the empty string.
                mutableState2.setValue("");
                return Unit.INSTANCE;
            case 2:
                // Kinds 2, 4, 8, 10, 12, 14 and every unlisted kind set the same TRUE value.
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                // Milliseconds to whole hours
                // Integer division truncates. For example, 5,400,000 ms gives 1. intValue drops
                // range beyond about 24.8 days of milliseconds.
                return Integer.valueOf(((Number) mutableState2.getValue()).intValue() / 3600 / 1000);
            case 6:
                // Milliseconds to whole minutes
                // This is the total minutes, not the minutes within the hour. For example,
                // 5,400,000 ms gives 90.
                return Integer.valueOf(((Number) mutableState2.getValue()).intValue() / 60 / 1000);
            case 7:
                // Seconds within the current minute
                // For example, 125,000 ms gives 5.
                return Integer.valueOf(((Number) mutableState2.getValue()).intValue() / 1000 % 60);
            case 8:
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                // Kind 9 flips a boolean. getClass() makes a null value fail with
                // NullPointerException before the negation.
                Boolean bool = (Boolean) mutableState2.getValue();
                bool.getClass();
                mutableState2.setValue(!bool.booleanValue());
                return Unit.INSTANCE;
            case 10:
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                int i10 = TimerFragment.DEFAULT_STATE;
                TimerSettingsFragment timerSettingsFragment = new TimerSettingsFragment();
                // The flag sent to the settings dialog is false only in focus mode and true in
                // every other mode.
                boolean isPomodoro = ((TimerMode) mutableState2.getValue()) != TimerMode.focus;
                BaseDialogFragment.show2(timerSettingsFragment, Bundles.bundleOf(new Pair("isPomodoro", Boolean.valueOf(isPomodoro))), 6);
                return Unit.INSTANCE;
            case 12:
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            case 14:
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
