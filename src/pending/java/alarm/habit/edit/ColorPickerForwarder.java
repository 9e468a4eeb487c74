/*
 * Holds the full argument set of an AppHelpers.HabitRecordCard call, including its Animatable and
 * its gesture callbacks, and replays it when invoked as a Kotlin Function2 with a Composer.
 * Between capture and replay, only the first flags word is adjusted.
 */
package alarm.habit.edit;

import layout.Modifier2;

import habit.model.HabitItemData;

import anim.core.Animatable;
import app.core2.Composer;
import app.core2.Updater;
import app.util6.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPickerForwarder implements Function2 {
    public final Modifier2 modifier;
    public final HabitItemData habit;
    public final float progress;
    public final long color;
    public final boolean selected;
    public final boolean enabled;
    public final Animatable animatable;
    public final Function0 onClick;
    public final Function2 onToggle;
    public final Function2 onLongPress;
    public final Function1 onDrag;
    public final Function2 onDrop;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final int changed;
    public final int defaults;

    public ColorPickerForwarder(Modifier2 modifier, HabitItemData habit, float progress, long color, boolean selected, boolean enabled, Animatable animatable, Function0 onClick, Function2 onToggle, Function2 onLongPress, Function1 onDrag, Function2 onDrop, Function1 onStart, Function1 onEnd, int changed, int defaults) {
        this.modifier = modifier;
        this.habit = habit;
        this.progress = progress;
        this.color = color;
        this.selected = selected;
        this.enabled = enabled;
        this.animatable = animatable;
        this.onClick = onClick;
        this.onToggle = onToggle;
        this.onLongPress = onLongPress;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // invoke expects a Composer first and an Integer second. Anything else fails the casts
        // with ClassCastException before HabitRecordCard is reached.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The two flag words travel differently. changed is ORed with 1 and run through
        // Updater.updateChangedFlags, while defaults is passed exactly as captured, so a changed
        // of 4 arrives as updateChangedFlags(5) and a defaults of 8 arrives as 8.
        AppHelpers.HabitRecordCard(this.modifier, this.habit, this.progress, this.color, this.selected, this.enabled, this.animatable, this.onClick, this.onToggle, this.onLongPress, this.onDrag, this.onDrop, this.onStart, this.onEnd, composer, Updater.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
