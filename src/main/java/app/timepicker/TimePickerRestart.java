/*
 * Stores the arguments of a TimePicker call, including the start and end LocalTime, the int step
 * and the enabled flag, and replays that call when the runtime invokes it with a Composer.
 */
package app.timepicker;

import java.time.LocalTime;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Redraws TimePicker with the captured start, step, end, enabled flag and onChange callback.
 */
public final class TimePickerRestart implements Function2 {
    public final LocalTime end;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onChange;
    public final LocalTime start;
    public final int step;
    public final int changed;
    public final int defaults;

    public TimePickerRestart(Modifier modifier, LocalTime start, int step, LocalTime end, boolean enabled, Function1 onChange, int changed, int defaults) {
        this.modifier = modifier;
        this.start = start;
        this.step = step;
        this.end = end;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // The int from the runtime is dropped; the flags come from the stored changed with bit 0
        // set, and defaults passes unchanged. LocalTime is immutable, so the replay sees exactly
        // the times given at construction.
        PickerComponentsKt.TimePicker(modifier, start, step, end, enabled, onChange, (Composer) composerObj, Updater.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
