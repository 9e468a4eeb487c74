/*
 * Wraps one of two composable calls in a two-argument callback that takes a composer and a boxed
 * flag value. Each constructor fixes kind and stores its arguments in shared Object fields. invoke
 * casts them back according to kind and calls either DiscoverGroupSearchDialog.GroupItem or
 * RangeControls.rangeSlider, passing the stored padding and onSelect, then returns Unit. The
 * incoming flag value only has to be a non-null Integer; the changed flags sent on come from fixed
 * constants.
 */
package discover;

import androidx.compose.ui.Modifier;

import app.charrange.FloatRange;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.core2.Updater;

import app.ui.lambdas.RangeControls;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog;

public final class DialogContentAction implements Function2 {
    /**
     * 0 selects the dialog row call; invoke sends any other value, in practice 1, to the range
     * slider.
     */
    public final int kind;
    public final Function1 onSelect;
    /**
     * target, content and state hold different types per kind, so the casts in invoke hold only
     * because each constructor sets kind together with them.
     */
    public final Object target;
    public final Object content;
    public final Object state;
    public final float padding;

    public DialogContentAction(Function1 onSelectParam, FloatRange startParam, FloatRange endParam, MutableState stateParam, float paddingParam, int unused) {
        this.kind = 1;
        this.onSelect = onSelectParam;
        this.target = startParam;
        this.content = endParam;
        this.state = stateParam;
        this.padding = paddingParam;
    }

    public DialogContentAction(DiscoverGroupSearchDialog targetParam, Modifier contentParam, float paddingParam, Pair stateParam, Function1 onSelectParam, int unused) {
        this.kind = 0;
        this.target = targetParam;
        this.content = contentParam;
        this.padding = paddingParam;
        this.state = stateParam;
        this.onSelect = onSelectParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        Object state = this.state;
        Object content = this.content;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DiscoverGroupSearchDialog dialog = (DiscoverGroupSearchDialog) target;
                Modifier modifier = (Modifier) content;
                Pair pair = (Pair) state;
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int defaultFlags = DiscoverGroupSearchDialog.DEFAULT_FLAGS;
                // The forwarded flags come from the constant 1, not from flagsValue, which only
                // has to unbox.
                int changedFlags = Updater.updateChangedFlags(1);
                dialog.GroupItem(modifier, this.padding, pair, onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                FloatRange startRange = (FloatRange) target;
                FloatRange endRange = (FloatRange) content;
                MutableState mutableState = (MutableState) state;
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                // The range branch passes 3073 into updateChangedFlags instead of 1.
                int changedFlags = Updater.updateChangedFlags(3073);
                RangeControls.rangeSlider(onSelect, startRange, endRange, mutableState, this.padding, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
