package app.timepicker;

import app.ui.Modifier2;

import app.calendar.DiscoverFooterItem;
import app.core2.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambda.ComposeLambda;

/**
 * Recomposition callback for expandableSection. It holds the caller's arguments so the section can
 * be redrawn with the same values.
 */
public final class SettingsLambda implements Function2 {
    public final DiscoverFooterItem state;
    public final boolean enabled;
    public final ComposeLambda content;
    public final Function1 onChange;
    public final boolean collapsed;
    public final int fontSize;
    public final String label;
    public final String color;
    public final Modifier2 modifier;
    public final Modifier2 col;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are forwarded in this constructor's order, so any reordering here must be matched
     * where expandableSection is called.
     */
    public SettingsLambda(Modifier2 modifier, Modifier2 col, int fontSize, String color, String label, boolean collapsed, boolean enabled, DiscoverFooterItem state, Function1 onChange, ComposeLambda content, int changed, int defaults) {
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
        PickerComponentsKt.expandableSection(modifier, col, fontSize, color, label, collapsed, enabled, state, onChange, content, (Composer) composerObj, Updater.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
