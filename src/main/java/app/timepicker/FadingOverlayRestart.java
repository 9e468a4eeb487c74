/*
 * Calls FadingOverlay again with the stored modifier, checked flag and color each time the runtime
 * invokes this object with a Composer; the int argument is unused.
 */
package app.timepicker;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws FadingOverlay with the captured modifier, checked flag and color.
 */
public final class FadingOverlayRestart implements Function2 {
    public final boolean checked;
    public final long color;
    public final Modifier modifier;
    public final int defaults;

    /**
     * changed is accepted but not kept, so the flag value handed on in invoke is computed from 1
     * alone.
     */
    public FadingOverlayRestart(Modifier modifier, boolean checked, long color, int changed, int defaults) {
        this.modifier = modifier;
        this.checked = checked;
        this.color = color;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        PickerComponentsKt.FadingOverlay(modifier, checked, color, (Composer) composerObj, Updater.updateChangedFlags(1), defaults);
        return Unit.INSTANCE;
    }
}
