package app.timepicker;

import androidx.compose.ui.Modifier;

import app.calendar.ToggleInterceptListener;
import androidx.compose.runtime.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import xb.ComposableLambda3;

/**
 * Recomposition callback for SwitchSettingRow. It holds the caller's arguments so the section can
 * be redrawn with the same values.
 */
public final class SwitchSettingRowRestart implements Function2 {
    public final ToggleInterceptListener state;
    public final boolean enabled;
    public final ComposableLambda3 content;
    public final Function1 onChange;
    public final boolean collapsed;
    public final int fontSize;
    public final String label;
    public final String color;
    public final Modifier modifier;
    public final Modifier col;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are forwarded in this constructor's order, so any reordering here must be matched
     * where SwitchSettingRow is called.
     */
    public SwitchSettingRowRestart(Modifier modifier, Modifier col, int fontSize, String color, String label, boolean collapsed, boolean enabled, ToggleInterceptListener state, Function1 onChange, ComposableLambda3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.col = col;
        this.fontSize = fontSize;
        this.color = color;
        this.label = label;
        this.collapsed = collapsed;
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // The low bit of changed is set before updateChangedFlags. defaults is passed on as given.
        PickerComponentsKt.SwitchSettingRow(modifier, col, fontSize, color, label, collapsed, enabled, state, onChange, content, (Composer) composerObj, Updater.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
