/*
 * Replays an AppHelpers.ActionIcon call with a stored modifier and colour, acting as a Kotlin
 * Function2 that takes a Composer.
 */
package alarm.habit.edit;

import layout.Modifier2;

import app.util6.AppHelpers;
import app.core2.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongForwarder implements Function2 {
    public final Modifier2 modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public LongForwarder(Modifier2 modifier, long color, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 1 is forced into changed before Updater.updateChangedFlags, so 2 becomes 3 and 3
        // stays 3. defaults passes as captured.
        AppHelpers.ActionIcon(this.modifier, this.color, composer, Updater.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
