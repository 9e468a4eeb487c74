/*
 * Replays one ComposeHelpers.RenderContent call: the constructor captures every argument except
 * the composer, and invoke supplies the composer it receives, rebuilds the changed flags and
 * forwards the rest unchanged.
 */
package app.progress2;

import app.compose.ComposeHelpers;

import app.core2.Composer;
import app.core2.MutableState2;
import app.core2.Updater;

import app.dispatch3.CardSize;

import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final Modifier2 modifier;
    public final boolean flag;
    public final int value;
    public final int minValue;
    public final int maxValue;
    public final int step;
    public final int unit;
    public final Integer num;
    public final MutableState2 state;
    public final CardSize cardSize;
    public final int changed;
    public final int defaults;


    /**
     * Names do not match the fields they fill: text goes to unit, miniHabitText to state, and
     * fontWeight to changed, the base for the changed flags.
     */
    public ContentRenderer(Modifier2 modifierOrNull, boolean flag, int value, int minValue, int maxValue, int step, int text, Integer num, MutableState2 miniHabitText, CardSize cardSize, int fontWeight, int defaults) {
        this.modifier = modifierOrNull;
        this.flag = flag;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.unit = text;
        this.num = num;
        this.state = miniHabitText;
        this.cardSize = cardSize;
        this.changed = fontWeight;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ((Number)changedArg).intValue();
        Composer composer = (Composer)composerArg;
        // The flags passed in through changedArg are unused; the stored value gets bit 0 set, e.g.
        // 6 becomes 7.
        int dialogState = changed | 1;
        // defaults is passed through unmodified as the last argument.
        ComposeHelpers.RenderContent(modifier, flag, value, minValue, maxValue, step, unit, num, state, cardSize, composer, Updater.updateChangedFlags(dialogState), defaults);
        return Unit.INSTANCE;
    }
}
