/*
 * Captures the arguments of a SettingsComposablesKt.NumberPicker call so the picker can be run
 * again later from a Composer and a flags value, returning Unit.
 */
package app.dispatch;

import app.core2.Composer;
import app.core2.Updater;
import app.drink.WeightUnit;
import app.ui.Modifier2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrinkEditAction implements Function2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final int min;
    public final int max;
    public final WeightUnit unit;
    public final Function1 onValueChange;
    public final int value;
    public final int fontSize;
    public final int padding;
    public final int gap;

    public DrinkEditAction(Modifier2 modifier, boolean enabled, int min, int max, WeightUnit unit,
                           Function1 onValueChange, int value, int fontSize, int padding, int gap, int extra) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.min = min;
        this.max = max;
        this.unit = unit;
        this.onValueChange = onValueChange;
        this.value = value;
        this.fontSize = fontSize;
        this.padding = padding;
        this.gap = gap;
    }

    @Override
    public final Object invoke(Object composer, Object unusedFlags) {
        Composer c = (Composer) composer;
        ((Integer) unusedFlags).intValue();
        // The caller's flags are only unboxed, so a non-Integer argument throws ClassCastException
        // and null throws NullPointerException; the flags forwarded are always
        // Updater.updateChangedFlags(1).
        int changed = Updater.updateChangedFlags(1);
        // Arguments reach NumberPicker in the same order the constructor takes them, so reordering
        // fields or parameters must keep this call aligned.
        SettingsComposablesKt.NumberPicker(
                modifier, enabled, min, max, unit, onValueChange, value,
                fontSize, padding, gap, c, changed
        );
        return Unit.INSTANCE;
    }
}
