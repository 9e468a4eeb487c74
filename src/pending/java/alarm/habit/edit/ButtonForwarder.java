/*
 * Captures every argument of one AppHelpers.HabitItemRow call so the row can be redrawn later
 * through the two-argument Kotlin Function2 entry point. invoke takes the Composer as its first
 * argument and passes the stored values on unchanged. Only the restart flags are derived at that
 * point.
 */
package alarm.habit.edit;

import layout.Modifier2;

import habit.model.HabitItemData;

import app.core2.Composer;
import app.core2.Updater;
import app.util6.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonForwarder implements Function2 {
    public final Modifier2 modifier;
    public final HabitItemData habit;
    public final int count;
    public final int total;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDelete;
    public final boolean selected;
    public final boolean enabled;
    public final int changed;

    public ButtonForwarder(Modifier2 modifier, HabitItemData habit, int count, int total, Function0 onClick, Function0 onLongClick, Function0 onDelete, boolean selected, boolean enabled, int changed) {
        this.modifier = modifier;
        this.habit = habit;
        this.count = count;
        this.total = total;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDelete = onDelete;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The stored changed word gets bit 1 set before Updater.updateChangedFlags sees it, so a
        // captured 6 is passed in as 7 and a captured 7 stays 7. The Integer handed to invoke
        // plays no part in the call.
        AppHelpers.HabitItemRow(this.modifier, this.habit, this.count, this.total, this.onClick, this.onLongClick, this.onDelete, this.selected, this.enabled, composer, Updater.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
