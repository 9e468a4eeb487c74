/*
 * Adapts a Composer-plus-Integer callback into a MoodReasonChip call. It forwards the captured
 * scale, reason, selected state, task models and click action together with the composer.
 */
package app.ui.delay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import app.mood.ReasonData;
import app.mood.TaskModels;
import app.ui.common2.ComposeUiHelpers;

public final class PaletteInvoker implements Function2 {

    public final float scale;

    public final ReasonData reason;

    public final boolean selected;

    public final TaskModels taskModels;

    public final Function0 onClick;

    public final int changed;

    public PaletteInvoker(float scale, ReasonData reasonData, boolean selected, TaskModels taskModels, Function0 onClick, int changed) {
        this.scale = scale;
        this.reason = reasonData;
        this.selected = selected;
        this.taskModels = taskModels;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.core2.Composer composer = (app.core2.Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the stored changed mask before updateChangedFlags, so
        // changed 6 becomes 7 while 7 stays 7.
        ComposeUiHelpers.MoodReasonChip(this.scale, this.reason, this.selected, this.taskModels, this.onClick, composer, Updater.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
