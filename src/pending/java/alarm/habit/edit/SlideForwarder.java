/*
 * Captures the arguments of a ComposeHelpers.drawDrinkItem call: a DrinkWaterItem, its click and
 * long-click callbacks, a selected flag and an animation scale. It replays them as a Kotlin
 * Function2 that takes a Composer.
 */
package alarm.habit.edit;

import layout.Modifier2;

import app.core2.Composer;
import app.core2.Updater;
import widgets.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlideForwarder implements Function2 {
    public final Modifier2 modifier;
    public final DrinkWaterItem item;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean selected;
    public final float animationScale;
    public final int changed;
    public final int defaults;

    public SlideForwarder(Modifier2 modifier, DrinkWaterItem item, Function0 onClick, Function0 onLongClick, boolean selected, float animationScale, int changed, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.selected = selected;
        this.animationScale = animationScale;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The first argument must be a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed gets bit 1 set before Updater.updateChangedFlags, so 8 becomes 9, while defaults
        // passes unchanged. The Integer given to invoke is only unboxed.
        ComposeHelpers.drawDrinkItem(this.modifier, this.item, this.onClick, this.onLongClick, this.selected, this.animationScale, composer, Updater.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
