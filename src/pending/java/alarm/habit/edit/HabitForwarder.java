/*
 * Records one AppHelpers.HabitCard call, including its MutableState2 list state, two click
 * callbacks, text, position and three display flags. It replays that call when invoked as a Kotlin
 * Function2 with a Composer. The list state is held as a reference, so updates made through it
 * elsewhere are seen at replay.
 */
package alarm.habit.edit;

import layout.Modifier2;

import habit.model.HabitItemData;

import app.core2.MutableState2;
import app.core2.Composer;
import app.core2.Updater;
import app.util6.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HabitForwarder implements Function2 {
    public final Modifier2 modifier;
    public final HabitItemData habit;
    public final MutableState2 listState;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String text;
    public final int position;
    public final boolean selected;
    public final boolean editable;
    public final boolean showDivider;
    public final int changed;
    public final int defaults;

    public HabitForwarder(Modifier2 modifier, HabitItemData habit, MutableState2 listState, Function0 onClick, Function0 onLongClick, String text, int position, boolean selected, boolean editable, boolean showDivider, int changed, int defaults) {
        this.modifier = modifier;
        this.habit = habit;
        this.listState = listState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.text = text;
        this.position = position;
        this.selected = selected;
        this.editable = editable;
        this.showDivider = showDivider;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // A first argument that is not a Composer fails this cast with ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed is ORed with 1 before Updater.updateChangedFlags, while defaults passes
        // untouched. A captured changed of 0 and defaults of 2 therefore reach HabitCard as
        // updateChangedFlags(1) and 2.
        AppHelpers.HabitCard(this.modifier, this.habit, this.listState, this.onClick, this.onLongClick, this.text, this.position, this.selected, this.editable, this.showDivider, composer, Updater.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
