/*
 * Composable content function that renders one HistoryListUi.HistoryItem from the captured title,
 * subtitle, two callbacks and three flags. invoke ignores the incoming flags and passes changed
 * flags from Updater.updateChangedFlags(1) instead. The constructor's changed argument is not
 * stored.
 */
package app.drink.statistics;

import app.core2.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final String title;
    public final boolean $enabled;
    public final boolean $expanded;
    public final Function0 $onAction;
    public final Function1 $onSelected;
    public final boolean $selected;
    public final String $subtitle;

    public ButtonLambda(String title, String subtitle, Function1 onSelected, Function0 onAction, boolean selected, boolean expanded, boolean enabled, int changed) {
        this.title = title;
        this.$subtitle = subtitle;
        this.$onSelected = onSelected;
        this.$onAction = onAction;
        this.$selected = selected;
        this.$expanded = expanded;
        this.$enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The constant 1 is converted instead of flagsArg, so every call gets the same changed
        // value no matter what the caller passed.
        int changed = Updater.updateChangedFlags(1);
        // Arguments follow the constructor's order, and the composer and converted flags come
        // last.
        HistoryListUi.HistoryItem(this.title, this.$subtitle, this.$onSelected, this.$onAction, this.$selected, this.$expanded, this.$enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
