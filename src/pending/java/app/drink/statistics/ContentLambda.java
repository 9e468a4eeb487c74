/*
 * Captures every argument of DrinkStatisticsFragment.BarChart and repeats that call when invoked
 * with a Composer. The incoming flags argument is unboxed but not used. The first changed value
 * comes from the fixed constant 920125441 and the second from the stored changedFlags, each passed
 * through Updater.updateChangedFlags. The constructor's changed parameter is dropped, and only the
 * last int argument is kept.
 */
package app.drink.statistics;

import app.core2.Composer;
import app.core2.Updater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

public final class ContentLambda implements Function2 {
    public final DrinkStatisticsFragment fragment;
    public final List values;
    public final List labels;
    public final Integer selectedIndex;
    public final int goal;
    public final Modifier2 modifier;
    public final Float thumbRadius;
    public final Function2 onSelected;
    public final int minValue;
    public final int maxValue;
    /**
     * Taken from the constructor's last parameter and converted on each call into BarChart's
     * second changed value.
     */
    public final int changedFlags;

    public ContentLambda(DrinkStatisticsFragment drinkStatisticsFragment, List values, List labels, Integer selectedIndex, int goal, Modifier2 modifier, Float thumbRadius, Function2 onSelected, int minValue, int maxValue, int changed, int changedFlags) {
        this.fragment = drinkStatisticsFragment;
        this.values = values;
        this.labels = labels;
        this.selectedIndex = selectedIndex;
        this.goal = goal;
        this.modifier = modifier;
        this.thumbRadius = thumbRadius;
        this.onSelected = onSelected;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        int defaultIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
        // This value does not depend on the flags handed to invoke, so it is the same on every
        // call.
        int changed = Updater.updateChangedFlags(920125441);
        int changed1 = Updater.updateChangedFlags(this.changedFlags);
        // The values go to BarChart in the constructor's order, followed by the composer and both
        // converted flag values.
        this.fragment.BarChart(this.values, this.labels, this.selectedIndex, this.goal, this.modifier, this.thumbRadius, this.onSelected, this.minValue, this.maxValue, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
