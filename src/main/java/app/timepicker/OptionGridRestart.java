/*
 * Keeps the modifier, interval, providers list and onSelect callback so OptionGrid can be run
 * again with a fresh Composer. It stores no defaults mask, and OptionGrid is called without one.
 */
package app.timepicker;

import java.util.List;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Redraws OptionGrid with the captured modifier, interval, providers and onSelect.
 */
public final class OptionGridRestart implements Function2 {
    public final long interval;
    public final List providers;
    public final Modifier modifier;
    public final Function1 onSelect;

    /**
     * changed is taken but not stored, so OptionGrid always receives updateChangedFlags(1).
     */
    public OptionGridRestart(Modifier modifier, long interval, List providers, Function1 onSelect, int changed) {
        this.modifier = modifier;
        this.interval = interval;
        this.providers = providers;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // The providers reference stored at construction is passed as is, not copied; the int
        // argument of invoke is ignored.
        PickerComponentsKt.OptionGrid(modifier, interval, providers, onSelect, (Composer) composerObj, Updater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
