/*
 * Lets the Compose runtime redraw DraggableSheet by calling it again with the arguments captured
 * at the first call. The runtime invokes this object as a Function2 with a Composer and an int;
 * the int is ignored, and the composer plus the stored changed and defaults values are passed on.
 */
package app.timepicker;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for DraggableSheet. It keeps the value, step size, flags and both
 * composable slots so the card can be redrawn.
 */
public final class DraggableSheetRestart implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onChange;
    public final ComposableLambda progress;
    public final float value;
    public final ComposableLambda content;
    public final boolean highlighted;
    public final float stepSize;
    public final int changed;
    public final int defaults;

    /**
     * Arguments reach DraggableSheet in this same order.
     */
    public DraggableSheetRestart(Modifier modifier, boolean enabled, float value, boolean highlighted, Function1 onChange, float stepSize, ComposableLambda progress, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.highlighted = highlighted;
        this.onChange = onChange;
        this.stepSize = stepSize;
        this.progress = progress;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // changed | 1 sets bit 0 before Updater.updateChangedFlags builds the flags for this call;
        // defaults goes through unchanged, so the replay sees the same defaults value as the first
        // call.
        PickerComponentsKt.DraggableSheet(modifier, enabled, value, highlighted, onChange, stepSize, progress, content, (Composer) composerObj, Updater.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
