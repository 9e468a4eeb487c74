/*
 * Replays a ComposeHelpers.drawGoalItem call for a DrinkWaterItem with stored progress, colour,
 * size values and four callbacks, acting as a Kotlin Function2 that takes a Composer.
 */
package alarm.habit.edit;

import app.core2.Composer;
import app.core2.Updater;
import widgets.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderForwarder implements Function2 {
    public final float progress;
    public final DrinkWaterItem item;
    public final long color;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function1 onChangeStart;
    public final Function1 onChangeEnd;
    public final boolean enabled;
    public final float width;
    public final float spacing;
    public final int count;

    /**
     * count comes before spacing in this signature and in the drawGoalItem call, while the fields
     * are declared the other way round. The last int is not kept.
     */
    public SliderForwarder(float progress, DrinkWaterItem item, long color, Function0 onClick, Function1 onChange, Function1 onChangeStart, Function1 onChangeEnd, boolean enabled, float width, int count, float spacing, int unused) {
        this.progress = progress;
        this.item = item;
        this.color = color;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onChangeStart = onChangeStart;
        this.onChangeEnd = onChangeEnd;
        this.enabled = enabled;
        this.width = width;
        this.spacing = spacing;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags passed are fixed at Updater.updateChangedFlags(12582919) on every replay. They
        // depend neither on the instance nor on invoke's Integer.
        ComposeHelpers.drawGoalItem(this.progress, this.item, this.color, this.onClick, this.onChange, this.onChangeStart, this.onChangeEnd, this.enabled, this.width, this.count, this.spacing, composer, Updater.updateChangedFlags(12582919));
        return Unit.INSTANCE;
    }
}
