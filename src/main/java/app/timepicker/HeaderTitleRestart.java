/*
 * Redraw callback that calls HeaderTitle again with its stored modifier, key, alpha and masks
 * whenever the runtime supplies a Composer.
 */
package app.timepicker;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws HeaderTitle with the captured modifier, key and alpha.
 */
public final class HeaderTitleRestart implements Function2 {
    public final float alpha;
    public final String key;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public HeaderTitleRestart(Modifier modifier, String key, float alpha, int changed, int defaults) {
        this.modifier = modifier;
        this.key = key;
        this.alpha = alpha;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // The int passed to invoke plays no part; only the stored changed, with its lowest bit set
        // by changed | 1, reaches updateChangedFlags.
        PickerComponentsKt.HeaderTitle(modifier, key, alpha, (Composer) composerObj, Updater.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
