/*
 * Replays a WheelPicker call, passing the modifier, options, both label lists, currentIndex,
 * zeroPad and onRangeSelected in the order the constructor took them. The runtime calls invoke
 * with a Composer and an int; the int is ignored.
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
 * Recomposition callback for WheelPicker. It holds the options, the label lists, the current index
 * and the zeroPad flag so the picker can be redrawn as it was.
 */
public final class WheelPickerRestart implements Function2 {
    public final List options;
    public final List labels;
    public final int currentIndex;
    public final boolean zeroPad;
    public final List labelList;
    public final Function1 onRangeSelected;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public WheelPickerRestart(Modifier modifier, List options, List labels, int currentIndex, boolean zeroPad, List labelList, Function1 onRangeSelected, int changed, int defaults) {
        this.modifier = modifier;
        this.options = options;
        this.labels = labels;
        this.currentIndex = currentIndex;
        this.zeroPad = zeroPad;
        this.labelList = labelList;
        this.onRangeSelected = onRangeSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // The lists are the references given at construction, not copies, so the redraw reads
        // whatever they hold at that moment; changed | 1 sets bit 0 for updateChangedFlags, and
        // defaults is forwarded as is.
        PickerComponentsKt.WheelPicker(modifier, options, labels, currentIndex, zeroPad, labelList, onRangeSelected, (Composer) composerObj, Updater.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
