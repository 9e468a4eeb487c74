/*
 * Lets Compose redraw SegmentedSelector by calling it again with the modifier, interval,
 * providers, selector string, long value and onSelect stored here. invoke receives a Composer and
 * an int, uses only the Composer, and forwards the stored masks.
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
 * Recomposition callback for SegmentedSelector. It keeps every argument so the group can be redrawn with
 * the same values.
 */
public final class SegmentedSelectorRestart implements Function2 {
    public final long interval;
    public final List providers;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final String selector;
    public final long value;
    public final int changed;
    public final int defaults;

    public SegmentedSelectorRestart(Modifier modifier, long interval, List providers, String selector, long value, Function1 onSelect, int changed, int defaults) {
        this.modifier = modifier;
        this.interval = interval;
        this.providers = providers;
        this.selector = selector;
        this.value = value;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // Arguments follow the constructor's order, with the composer and flags appended at the
        // end; changed | 1 sets bit 0 before updateChangedFlags, and defaults is forwarded
        // unchanged.
        PickerComponentsKt.SegmentedSelector(modifier, interval, providers, selector, value, onSelect, (Composer) composerObj, Updater.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
